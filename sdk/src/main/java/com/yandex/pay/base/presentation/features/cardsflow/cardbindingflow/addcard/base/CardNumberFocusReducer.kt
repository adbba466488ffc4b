/*
 * Handles focus on the card number field. The main button is chosen from the number's stored
 * validation status, so focusing does not validate the number again. A number that passed earlier
 * keeps its forward route, and any other status falls back to the initial button.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Focusing the card number moves the flow back to the CardNumber step.
 */
internal class CardNumberFocusReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>
    ): TState {
        val uiState = stateContext.state.addCardUiState
        // Only the step and the button change. The details and all other UI fields carry over
        // unchanged.
        return viewModel.copyState(
            stateContext.state,
            uiState.copy(
                step = AddCardStep.CardNumber,
                buttonState = if (uiState.details.cardNumberField.validationStatus.isSuccess()) {
                    // The earlier success status restores the same forward action as a fresh valid
                    // entry.
                    MainButtonState.FlowToDetails(
                        action = CardNumberFocusFlowToDetails(
                            viewModel = viewModel,
                        ),
                    )
                } else {
                    // Any status that is not a success gives the plain initial button with no
                    // action.
                    MainButtonState.Initial
                },
            ),
        )
    }
}
