/*
 * Lets any thread signal that cards should be refreshed by emitting Unit into a shared flow that
 * collectors in the session observe.
 */
package com.yandex.pay.base.core.usecases.cards

import androidx.annotation.AnyThread
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * [UpdateCardsInitiator] serves as a trigger mechanism for card updates.
 */
@SessionScope
class UpdateCardsInitiator @Inject constructor(
    private val coroutineScopes: CoroutineScopes,
) {
    /**
     * With one replayed value and oldest-dropping overflow, repeated triggers collapse into one
     * pending signal, and a late subscriber still receives the latest one.
     */
    private val mutableFlow = MutableSharedFlow<Unit>(
        replay = REPLAY_COUNT,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val updateTriggersFlow: SharedFlow<Unit>
        get() = mutableFlow.asSharedFlow()

    @AnyThread
    fun triggerUpdate() {
        // tryEmit does not suspend, so it can run outside a coroutine; otherwise the emit is
        // launched in appScope.
        if (!mutableFlow.tryEmit(Unit)) {
            coroutineScopes.appScope.launch {
                mutableFlow.emit(Unit)
            }
        }
    }

    private companion object {
        const val REPLAY_COUNT = 1
    }
}
