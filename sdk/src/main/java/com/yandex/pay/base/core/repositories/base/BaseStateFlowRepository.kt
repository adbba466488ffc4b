/*
 * Base class for repositories that keep a single state value in a StateFlow. Readers observe it
 * through the read-only stateFlow, and writers change it only through reduce.
 */
package com.yandex.pay.base.core.repositories.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseStateFlowRepository<T>(initialState: T) {

    private val mutableStateFlow: MutableStateFlow<T> = MutableStateFlow(initialState)

    val stateFlow: StateFlow<T> = mutableStateFlow.asStateFlow()

    fun reduce(reducer: (T) -> T) {
        // update retries the reducer until its compare-and-set succeeds, so concurrent calls don't
        // lose changes, but a reducer may run more than once.
        mutableStateFlow.update(reducer)
    }
}
