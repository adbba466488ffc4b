/*
 * The five states a payment of a split plan can be in.
 */
package com.yandex.pay.base.core.models.split

enum class SplitPlanPaymentStatus {
    CANCELED,
    COMING,
    EXPECTED,
    FAILED,
    PAID,
}
