package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

/**
 * Makes the next state of the add-card screen from the current one.
 */
internal interface StateReducer<T : Any> {
    fun StateContext<T>.reduce(): T
}
