/*
 * Singleton no-op callback of type () -> Unit; invoking it does nothing.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object ExpirationDateChangedAddCardAction : () -> Unit {
    override fun invoke() = Unit
}
