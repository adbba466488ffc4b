/*
 * Reducer applied after a card binding error: it returns the flow to the card binding step in user
 * input mode and sets the main button from field validity.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class HandleErrorReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(stateContext: StateContext<TState>): TState {
        val uiState = stateContext.state.addCardUiState
        return viewModel.copyState(
            stateContext.state,
            uiState.copy(
                step = AddCardStep.CardBinding(InteractiveState.USER_INPUT),
                buttonState = when (
                    viewModel.allFieldsAreValid(
                        details = uiState.details,
                    )
                ) {
                    // All fields valid gives an enabled AddCard button with a no-op action; here
                    // validity comes from the stored details alone, with no separate card number
                    // result.
                    true -> MainButtonState.AddCard(
                        isEnabled = true,
                        action = HandleErrorNoOp,
                    )
                    // Otherwise the button is shown disabled with no action.
                    false -> MainButtonState.AddCard(
                        isEnabled = false,
                        action = null,
                    )
                },
            ),
        )
    }
}
