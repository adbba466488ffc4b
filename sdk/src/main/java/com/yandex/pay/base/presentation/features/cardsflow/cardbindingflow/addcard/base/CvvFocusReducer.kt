/*
 * Builds the add-card state for when the CVV field gains focus. It reads the current open state
 * and picks the main button from whether all fields validate. It writes the result back through
 * the view model's copyState, always on the card details step.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Runs on CVV focus. Returns to card details and enables add-card only when every field already
 * validates; otherwise shows the CVV-focused button.
 */
public class CvvFocusReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {
    override fun invoke(state: StateContext<TState>): TState {
        val addCardUiState = state.state.addCardUiState
        val buttonState = when {
            // This uses the details as stored, with no field overridden, so the CVV's current
            // validation status counts as it stands.
            viewModel.allFieldsAreValid(addCardUiState.details) ->
                MainButtonState.AddCard(true, CvvFocusAddCardAction)
            else ->
                MainButtonState.CVVFocused
        }

        return viewModel.copyState(
            state.state,
            addCardUiState.copy(
                step = AddCardStep.CardDetails,
                buttonState = buttonState
            ),
        )
    }
}
