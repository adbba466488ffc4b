/*
 * Reducer that turns on the NFC card input option, keeping every other part of the add-card state
 * as is and rebuilding the state through the view model's copyState.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

internal class DetectNfcReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        return viewModel.copyState(
            stateContext.state,
            stateContext.state.addCardUiState.copy(
                cardInputOptionsState = stateContext.state.addCardUiState.cardInputOptionsState.copy(
                    nfcOptionEnabled = true,
                ),
            ),
        )
    }
}
