/*
 * Moves the add-card flow to the card details step. The reducer builds the new state through the
 * view model, keeping every UI field except the step. It then queues an intent on the model that
 * emits one focus side effect. The new state is returned at once.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect

internal class ProceedToDetailsReducer<TState : AddCardOpenState>(
    private val model: BaseAddCardViewModel<TState>,
) : StateReducer<TState> {
    override fun StateContext<TState>.reduce(): TState {
        // The copy goes through the model's copyState, so the reducer never needs to know which
        // concrete TState it holds.
        val newState = model.copyState(
            state,
            state.addCardUiState.copy(
                step = AddCardStep.CardDetails
            )
        )

        // Focus the CVV field if the expiry date is already valid, otherwise the expiry date field
        model.intent {
            // The details were copied unchanged, so this checks the same expiry status the
            // incoming state had.
            if (newState.addCardUiState.details.expiryDateField.validationStatus.isSuccess()) {
                sideEffect(AddCardSideEffect.GainFocusCvv)
            } else {
                sideEffect(AddCardSideEffect.GainFocusExpirationDate)
            }
        }

        return newState
    }
}
