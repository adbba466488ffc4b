/*
 * Keeps the cashback amount as text, which getOn parses to an Int before checking limits.
 */
package com.yandex.pay.base.core.models.cashback

public data class Cashback(
    public val amount: String,
    public val category: String,
    public val cashbackLimits: CashbackLimits?,
)
