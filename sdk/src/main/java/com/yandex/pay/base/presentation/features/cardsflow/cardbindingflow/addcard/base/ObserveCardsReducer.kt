/*
 * Reducer that stores user details after the card list is observed, pairing a card-list flag with
 * the value read from popupNfcHintCache.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.core.mvi.components.StateContext

internal class ObserveCardsReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val cards: List<UserCard>?,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        return viewModel.copyState(
            stateContext.state,
            stateContext.state.addCardUiState.copy(
                userDetails = UserDetails(
                    cards?.isEmpty() == true,
                    viewModel.popupNfcHintCache.get(),
                ),
            ),
        )
    }
}
