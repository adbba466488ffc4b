/*
 * Singleton no-op callback, used as the add-card button action after date focus.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object ExpirationDateFocusAddCardAction : () -> Unit {
    override fun invoke() = Unit
}
