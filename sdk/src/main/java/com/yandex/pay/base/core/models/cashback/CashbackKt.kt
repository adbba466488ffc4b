@file:JvmName("CashbackKt")

package com.yandex.pay.base.core.models.cashback

public inline fun <T> Cashback?.getOn(
    noCashback: () -> T,
    limitReached: () -> T,
    almostLimit: (amount: Int) -> T,
    hasCashback: (amount: Int) -> T,
): T {
    if (this == null) return noCashback()

    val cashbackAmount = amount.toIntOrNull()
    // Missing limits also yield noCashback, even with a positive amount.
    if (cashbackAmount == null || cashbackAmount <= 0 || this.cashbackLimits == null) {
        return noCashback()
    }

    val spent = this.cashbackLimits.spent
    val spendingLimit = this.cashbackLimits.spendingLimit

    // With spendingLimit 1000 and amount 50, spent 950 gives almostLimit(50); spent 900 gives
    // hasCashback(50).
    return when {
        // Only exact equality counts as reached; spent above the limit falls to almostLimit.
        spent == spendingLimit -> limitReached()
        (spent + cashbackAmount) >= spendingLimit -> almostLimit(cashbackAmount)
        else -> hasCashback(cashbackAmount)
    }
}
