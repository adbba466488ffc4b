package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

/**
 * Describe current state of one button screen
 */
data class OneButtonScreenState(
    val userDetailsState: UserDetailsState = UserDetailsState.Loading,
    val contentState: ContentState = ContentState.Loading,
    val paymentState: PaymentState = PaymentState.Loading
)
