/*
 * Receives the click that opens the cart.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

internal interface ICartActionsHandler {
    fun onOpenCartClick()
}
