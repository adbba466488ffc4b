/*
 * Records whether a split plan carries a fee, keeping a non-zero fee as text.
 */
package com.yandex.pay.feature.splitview.model

sealed interface OverpaymentType {
    object WithoutOverpayment : OverpaymentType

    data class Overpayment(val amount: String) : OverpaymentType
}
