@file:JvmName("CashbackKt")

package com.yandex.pay.base.core.models.cashback

public inline fun <T> Cashback?.getOn(
    onUnavailable: () -> T,
    onLimitExceed: () -> T,
    onAlmostLimitExceed: (amount: Int) -> T,
    onEnabled: (amount: Int) -> T,
): T {
    if (this == null) return onUnavailable()

    val cashbackAmount = amount.toIntOrNull()
    // Missing limits also yield onUnavailable, even with a positive amount.
    if (cashbackAmount == null || cashbackAmount <= 0 || this.cashbackLimits == null) {
        return onUnavailable()
    }

    val spent = this.cashbackLimits.spent
    val spendingLimit = this.cashbackLimits.spendingLimit

    // With spendingLimit 1000 and amount 50, spent 950 gives onAlmostLimitExceed(50); spent 900
    // gives onEnabled(50).
    return when {
        // Spent at or above the limit counts as reached.
        spent >= spendingLimit -> onLimitExceed()
        (spent + cashbackAmount) >= spendingLimit -> onAlmostLimitExceed(cashbackAmount)
        else -> onEnabled(cashbackAmount)
    }
}
