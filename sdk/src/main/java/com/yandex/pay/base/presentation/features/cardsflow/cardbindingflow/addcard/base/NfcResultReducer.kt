/*
 * Updates the add-card state after an NFC card read. It picks the step from the stored card
 * number's validation status and marks the NFC hint popup as shown. It keeps the existing
 * first-card flag.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

public class NfcResultReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {
    override fun invoke(state: StateContext<TState>): TState {
        // After an NFC read, go to card details only if the card number already validates;
        // otherwise stay on the number step.
        val step = when{
            state.state.addCardUiState.details.cardNumberField.validationStatus.isSuccess() ->
                AddCardStep.CardDetails
            else -> AddCardStep.CardNumber
        }

        with(viewModel) { state.disablePopupNfcHint() }
        // The hint is marked as shown on every call, even when the number fails and the flow stays
        // on the number step.
        return viewModel.copyState(
            state.state,
            state.state.addCardUiState.copy(
                step = step,
                userDetails = UserDetails(
                    isFirstCard = state.state.addCardUiState.userDetails.isFirstCard,
                    isPopupNfcHintShowed = true,
                )
            ),
        )
    }
}
