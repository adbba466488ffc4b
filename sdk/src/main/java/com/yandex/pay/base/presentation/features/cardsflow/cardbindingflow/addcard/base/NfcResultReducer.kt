package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

public class NfcResultReducer(
    private val viewModel: BaseAddCardViewModel,
): Reducer<AddCardState> {
    override fun invoke(state: StateContext<AddCardState>): AddCardOpenState {
        // After an NFC read, go to card details only if the card number already validates;
        // otherwise stay on the number step.
        val step = when{
            (state.state as AddCardOpenState).addCardUiState.details.cardNumberField.validationStatus.isSuccess() ->
                AddCardStep.CardDetails
            else -> AddCardStep.CardNumber
        }

        viewModel.disablePopupNfcHint(state)
        return viewModel.copyState(
            state.state as AddCardOpenState,
            (state.state as AddCardOpenState).addCardUiState.copy(
                step = step,
                userDetails = UserDetails(
                    isFirstCard = (state.state as AddCardOpenState).addCardUiState.userDetails.isFirstCard,
                    isPopupNfcHintShowed = true,
                )
            ),
        )
    }
}
