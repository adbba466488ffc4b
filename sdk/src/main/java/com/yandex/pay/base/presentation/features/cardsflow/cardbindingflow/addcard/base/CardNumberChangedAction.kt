/*
 * Handles an edit of the card number field: wraps the raw text, returns early if it equals the
 * stored number, otherwise validates it once and applies CardNumberChangedReducer with that
 * result.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

internal suspend fun <TState : AddCardOpenState> IntentContext<TState, AddCardSideEffect>.handleCardNumberChanged(
    viewModel: BaseAddCardViewModel<TState>,
    newCardNumber: String,
) {
    val newValue = CardNumber(newCardNumber)
    // Unchanged input needs no new state
    if (viewModel.currentState.details.cardNumberField.cardNumber == newValue) {
        return
    }
    // Full validation runs once here; the reducer reuses the result for field status and button
    // choice.
    val isSuccessValidation = viewModel.validationFacade.validateCardNumber(newValue)
    reducer(
        CardNumberChangedReducer(
            viewModel = viewModel,
            cardNumber = newValue,
            isSuccessValidation = isSuccessValidation,
        ),
    )
}
