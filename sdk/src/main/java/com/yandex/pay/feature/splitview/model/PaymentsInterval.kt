/*
 * Pairs a span count with its unit, as SplitPlan estimates them from payment dates.
 */
package com.yandex.pay.feature.splitview.model

data class PaymentsInterval(
    val count: Int,
    val type: PaymentIntervalsType,
)
