/*
 * Models the payment screen as either still loading or showing the order sum, its currency and the
 * current payment step.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.api.CurrencyCode

sealed interface PaymentState {

    object Loading : PaymentState

    data class PaymentInfo(
        val orderSum: String,
        val currencyCode: CurrencyCode,
        val paymentStep: PaymentStep
    ) : PaymentState
}
