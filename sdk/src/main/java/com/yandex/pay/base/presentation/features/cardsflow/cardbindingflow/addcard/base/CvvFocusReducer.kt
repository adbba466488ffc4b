package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Runs on CVV focus. Returns to card details and enables add-card only when every field already
 * validates; otherwise shows the CVV-focused button.
 */
public class CvvFocusReducer(
    private val viewModel: BaseAddCardViewModel
): Reducer<AddCardState> {
    override fun invoke(state: StateContext<AddCardState>): AddCardOpenState {
        val addCardUiState = (state.state as AddCardOpenState).addCardUiState
        val buttonState = when {
            viewModel.allFieldsAreValid(addCardUiState.details) ->
                MainButtonState.AddCard(true, CvvFocusAddCardAction)
            else ->
                MainButtonState.CVVFocused
        }

        return viewModel.copyState(
            state.state as AddCardOpenState,
            addCardUiState.copy(
                step = AddCardStep.CardDetails,
                buttonState = buttonState
            ),
        )
    }
}
