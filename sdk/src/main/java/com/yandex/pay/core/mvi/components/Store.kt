/*
 * Exposes state as a StateFlow and side effects as a Flow; each intent lambda receives a
 * StoreContext.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Store<STATE, SIDE_EFFECT> {

    val stateFlow: StateFlow<STATE>

    val sideEffectFlow: Flow<SIDE_EFFECT>

    fun intent(intent: suspend StoreContext<STATE, SIDE_EFFECT>.() -> Unit)
}
