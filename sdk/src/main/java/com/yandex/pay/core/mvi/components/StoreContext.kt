/*
 * Gives intents two suspend callbacks: reduce takes a state-mapping function, and postSideEffect
 * takes one effect.
 */
package com.yandex.pay.core.mvi.components

class StoreContext<STATE, SIDE_EFFECT>(
    val reduce: suspend ((STATE) -> STATE) -> Unit,
    val postSideEffect: suspend (SIDE_EFFECT) -> Unit
)
