/*
 * Runs the multi-step binding of a new card as one cold flow of CardBindingState and mirrors each
 * emitted state into a shared StateFlow. The card is encrypted, a binding is created and verified,
 * and authorization status is streamed until it is Authorized. The card is then synced, added, and
 * reported as Success. Any thrown failure ends the flow with a single Error state.
 */
package com.yandex.pay.base.core.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

@FragmentScope
class CardBindingInteractor @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val encryptCardDataUseCase: EncryptCardDataUseCase,
    private val newCardBindingUseCase: NewCardBindingUseCase,
    private val verifyCardBindingUseCase: VerifyCardBindingUseCase,
    private val checkCardBindingUseCase: CheckCardBindingUseCase,
    private val syncCardUseCase: SyncCardUseCase,
    private val addCardUserCase: AddCardUseCase,
) {

    /**
     * Stays NotStarted until a binding flow is collected, or after reset; afterwards it holds the
     * last state that flow emitted.
     */
    private val internalCardBindingState = MutableStateFlow<CardBindingState>(CardBindingState.NotStarted)
    val cardBindingState: StateFlow<CardBindingState> = internalCardBindingState

    /**
     * Nothing runs until the returned flow is collected. flowOn moves only the upstream binding
     * steps to the default dispatcher, so the state mirroring runs in the collector's context.
     */
    suspend fun bindNewCard(newCard: NewCard): Flow<CardBindingState> {
        return cardBindingFlow(newCard)
            .flowOn(coroutineDispatchers.default)
            .onEach(internalCardBindingState::emit)
    }

    /**
     * This does not stop a binding flow still being collected, so its next emission overwrites
     * NotStarted.
     */
    suspend fun reset() {
        internalCardBindingState.emit(CardBindingState.NotStarted)
    }

    private fun cardBindingFlow(newCard: NewCard): Flow<CardBindingState> {
        return flow {
            try {
                emit(CardBindingState.Initial)

                val encryptedCard = encryptCardDataUseCase.execute(newCard)
                // getOrThrow turns a failed Result into an exception, which the catch below
                // converts to Error, so no later step runs.
                val cardBindingId = newCardBindingUseCase.execute(encryptedCard).getOrThrow()
                val purchaseToken = verifyCardBindingUseCase.execute(cardBindingId).getOrThrow()

                val cardAuthorizationState = checkCardBindingUseCase.execute(purchaseToken)
                // Every status, Authorized included, is re-emitted before first() stops at the
                // first Authorized. If the stream ends without one, first() throws
                // NoSuchElementException, which becomes Error.
                val cardAuthorized = cardAuthorizationState
                    .onEach(::emit)
                    .filterIsInstance<CardBindingState.Authorized>()
                    .first()

                val userCard = syncCardUseCase.execute(cardAuthorized.cardId).getOrThrow()
                // Reached only after sync succeeds, so a card is added only once the server
                // returned it.
                addCardUserCase.execute(userCard)

                emit(CardBindingState.Success(userCard))
            } catch (error: Throwable) {
                emit(CardBindingState.Error(error))
            }
        }
    }
}
