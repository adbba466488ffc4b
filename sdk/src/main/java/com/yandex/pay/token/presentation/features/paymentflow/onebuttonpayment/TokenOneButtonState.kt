/*
 * Holds the one-button screen's UI state for the token flow as the shared State contract, starting
 * from a default OneButtonScreenState.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.State

data class TokenOneButtonState(
    override val oneButtonScreenState: OneButtonScreenState = OneButtonScreenState(),
) : State
