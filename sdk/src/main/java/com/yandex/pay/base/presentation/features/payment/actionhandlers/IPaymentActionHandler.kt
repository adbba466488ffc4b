/*
 * Receives the checkout button click of the payment screen.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

interface IPaymentActionHandler {
    fun onCheckoutClick()
}
