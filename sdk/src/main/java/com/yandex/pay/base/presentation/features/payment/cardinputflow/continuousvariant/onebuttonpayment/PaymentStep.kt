package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

/**
 * Where the one-button payment is: ready, loading its data, paying, or failed.
 */
enum class PaymentStep {
    Normal,
    Loading,
    Processing,
    Error,
}
