/*
 * Empty action object; invoking it has no effect at all.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object CvvNoOp : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
