/*
 * Feeds a stream of the user's card lists into the add-card state. Each emitted list is wrapped in
 * an ObserveCardsReducer and applied through the intent context given at construction.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

import kotlinx.coroutines.flow.FlowCollector

/**
 * The context and view model are fixed at construction, so every emission updates the state
 * through that same context.
 */
internal class ObserveCardsCollector<TState : AddCardOpenState>(
    private val context: IntentContext<TState, AddCardSideEffect>,
    private val viewModel: BaseAddCardViewModel<TState>,
) : FlowCollector<List<UserCard>?> {

    /**
     * Each emission, including null, becomes one reducer call that rebuilds the user details from
     * that list.
     */
    override suspend fun emit(value: List<UserCard>?) {
        // Nothing is filtered or deduplicated here, so a repeated identical list still rebuilds
        // the user details.
        context.reducer(
            ObserveCardsReducer(
                viewModel = viewModel,
                cards = value,
            ),
        )
    }
}
