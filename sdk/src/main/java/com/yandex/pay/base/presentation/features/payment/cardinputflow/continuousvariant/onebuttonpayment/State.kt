/*
 * Any state of the one-button payment screen exposes its screen state.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

interface State {

    val oneButtonScreenState: OneButtonScreenState
}
