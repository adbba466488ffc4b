/*
 * Empty action for the AddCard button set by CardNumberChangedReducer.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object CardNumberNoOp : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
