package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implementation of the [Store] interface for managing the state.
 *
 * This class is responsible for handling state changes and managing a set of state transitions in a
 * structured and predictable way.
 */
internal class YPayStore<STATE : Any, SIDE_EFFECT>(
    initialState: STATE,
    parentScope: CoroutineScope,
    private val config: StoreConfig
) : Store<STATE, SIDE_EFFECT> {

    private val scope = parentScope + config.intentDispatcher

    private val internalStateFlow: MutableStateFlow<STATE> = MutableStateFlow<STATE>(initialState)
    /**
     * Rendezvous: publishing suspends the calling intent until a collector takes the effect, so an
     * intent stalls while nobody collects. Each effect reaches only one collector.
     */
    private val sideEffectChannel: Channel<SIDE_EFFECT> = Channel<SIDE_EFFECT>(Channel.RENDEZVOUS)
    private val dispatchChannel: Channel<suspend (StoreContext<STATE, SIDE_EFFECT>.() -> Unit)> =
        Channel<(suspend (StoreContext<STATE, SIDE_EFFECT>.() -> Unit))>(Channel.UNLIMITED)

    /**
     * update retries its compare-and-set, so a reducer may run more than once and should be free
     * of side effects.
     */
    private val context = StoreContext<STATE, SIDE_EFFECT>(
        reduce = { reducer -> internalStateFlow.update(reducer) },
        postSideEffect = { sideEffect -> sideEffectChannel.send(sideEffect) }
    )

    init {
        // Every dispatched intent runs in its own coroutine of the parent scope.
        scope.launch {
            for (action in dispatchChannel) {
                // Intents start in dispatch order but run concurrently, so one suspended intent
                // never blocks the next. Each starts on the parent's dispatcher, so an intent sent
                // from a constructor starts after it, and its body runs on the intent dispatcher.
                parentScope.launch {
                    withContext(config.intentDispatcher) { context.action() }
                }
            }
        }
    }

    override val stateFlow: StateFlow<STATE> = internalStateFlow.asStateFlow()

    override val sideEffectFlow: Flow<SIDE_EFFECT> = sideEffectChannel.receiveAsFlow()

    override fun intent(intent: suspend (StoreContext<STATE, SIDE_EFFECT>).() -> Unit) {
        // The unlimited buffer lets intent() enqueue without suspending the caller.
        val result = dispatchChannel.trySend(intent)
        if (result.isFailure) {
            config.sendIntentScope.launch {
                dispatchChannel.send(intent)
            }
        }
    }
}
