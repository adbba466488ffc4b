/*
 * Holds a StoreContext, giving access to its reduce and postSideEffect callbacks.
 */
package com.yandex.pay.core.mvi.components

class IntentContext<STATE, SIDE_EFFECT>(val storeContext: StoreContext<STATE, SIDE_EFFECT>)
