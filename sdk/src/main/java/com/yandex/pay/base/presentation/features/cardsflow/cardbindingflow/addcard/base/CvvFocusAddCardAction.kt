/*
 * Singleton no-op callback of type () -> Unit; invoking it does nothing.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object CvvFocusAddCardAction : () -> Unit {
    override fun invoke() = Unit
}
