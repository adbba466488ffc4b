/*
 * Reducer run when the expiry date field gains focus: it puts the add-card step back to
 * CardDetails and chooses the main button from field validity. When the date is valid but the CVV
 * is not, the button's action starts an intent that emits GainFocusCvv, moving focus on to the CVV
 * field.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect

public class ExpirationDateFocusReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(state: StateContext<TState>): TState {
        val addCardUiState = state.state.addCardUiState

        val buttonState = when {
            // All fields valid enables AddCard with a no-op action; when neither branch matches,
            // the button is disabled with no action.
            viewModel.allFieldsAreValid(addCardUiState.details) ->
                MainButtonState.AddCard(true, ExpirationDateFocusAddCardAction)

            addCardUiState.details.expiryDateField.validationStatus.isSuccess() &&
                addCardUiState.details.cvvField.validationStatus.isSuccess()
                .not() ->
                MainButtonState.DateFocused(true) {
                    // This lambda runs only when the button action is invoked, not while this
                    // reducer computes the state.
                    viewModel.intent {
                        sideEffect(AddCardSideEffect.GainFocusCvv)
                    }
                }

            else ->
                MainButtonState.DateFocused(false, null)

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
