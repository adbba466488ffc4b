/*
 * Lets a StoreHost drive its Store. intent hands a block to the store and runs it inside an
 * IntentContext, where reducer replaces the state and sideEffect posts one-off events. observe
 * collects the state and side-effect flows only while the lifecycle is at least lifecycleState.
 * The factories build a YPayStore.
 */
package com.yandex.pay.core.mvi.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts handling [intent] in coroutine.
 */
public fun <STATE : Any, SIDE_EFFECT> StoreHost<STATE, SIDE_EFFECT>.intent(
    intent: suspend IntentContext<STATE, SIDE_EFFECT>.() -> Unit
) {
    // The receiver of the store's block is wrapped in an IntentContext, which reducer and
    // sideEffect later reach as storeContext.
    store.intent { intent(IntentContext(this)) }
}

/**
 * Subscibes [state] and/or [sideEffect] in LifecycleOwner lifecycle with specified [lifecycleState].
 * Subscribers are automatically cancelled on leaving lifecycle and automatically resubscribed on lifecycle start.
 */
public fun <STATE : Any, SIDE_EFFECT> StoreHost<STATE, SIDE_EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    state: ((STATE) -> Unit)? = null,
    sideEffect: ((SIDE_EFFECT) -> Unit)? = null,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            // Each callback is collected in its own child coroutine, so state and side effects
            // arrive independently and stop when the lifecycle drops below lifecycleState.
            state?.let { store.stateFlow.onEach(it::invoke).launchIn(this) }
            sideEffect?.let { store.sideEffectFlow.onEach(it::invoke).launchIn(this) }
        }
    }
}

/**
 * Creates a new state and sets it as store state in one call.
 */
public suspend fun <STATE : Any, SIDE_EFFECT> IntentContext<STATE, SIDE_EFFECT>.reducer(
    reducer: StateContext<STATE>.() -> STATE
) {
    // reduce supplies the current state, wrapped in a StateContext, and the block's return value
    // becomes the new state.
    storeContext.reduce { state -> reducer(StateContext(state)) }
}

public suspend fun <STATE : Any, SIDE_EFFECT : Any> IntentContext<STATE, SIDE_EFFECT>.sideEffect(
    sideEffect: SIDE_EFFECT
) {
    storeContext.postSideEffect(sideEffect)
}

public fun <STATE : Any, SIDE_EFFECT> ViewModel.store(
    initialState: STATE,
    config: StoreConfig
): Store<STATE, SIDE_EFFECT> {
    // Using viewModelScope ties the store's coroutines to the ViewModel's lifetime.
    return store(initialState, viewModelScope, config)
}

public fun <STATE : Any, SIDE_EFFECT> store(
    initialState: STATE,
    coroutineScope: CoroutineScope,
    config: StoreConfig
): Store<STATE, SIDE_EFFECT> {
    return YPayStore(initialState, coroutineScope, config)
}
