/*
 * Singleton no-op callback, used as the add-card button action after CVV changes.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object CvvChangedAddCardAction : () -> Unit {
    override fun invoke() = Unit
}
