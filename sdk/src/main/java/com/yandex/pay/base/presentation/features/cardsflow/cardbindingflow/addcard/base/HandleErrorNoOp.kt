/*
 * Empty action for the enabled AddCard button set by HandleErrorReducer.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object HandleErrorNoOp : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
