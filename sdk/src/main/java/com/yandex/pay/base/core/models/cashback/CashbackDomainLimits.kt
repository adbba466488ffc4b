/*
 * Integer progress against a limit, with the accrued month kept as a string.
 */
package com.yandex.pay.base.core.models.cashback

public data class CashbackDomainLimits(
    val progress: Int,
    val limit: Int,
    val accruedMonth: String,
)
