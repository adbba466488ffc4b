package com.yandex.pay.feature.splitview.model

/**
 * Unit of the interval between the payments of a split plan.
 */
enum class PaymentIntervalsType {
    DAYS,
    WEEKS,
    MOUTH,
    YEARS,
}
