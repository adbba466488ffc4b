package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class ThreeDSChallengeReducer(
    private val model: BaseAddCardViewModel,
) : StateReducer<AddCardOpenState> {
    override fun StateContext<AddCardOpenState>.reduce(): AddCardOpenState {
        val addCardUiState = state.addCardUiState

        // The step stays CardBinding, but input switches to USER_INPUT, unlike the locked binding
        // reducer, so the user can act during the challenge. The main button is enabled.
        return model.copyState(
            state,
            addCardUiState.copy(
                addCardStep = AddCardStep.CardBinding(
                    interactiveState = InteractiveState.USER_INPUT
                ),
                mainButtonState = MainButtonState.AddCard(
                    enabled = true,
                    onClick = {
                    },
                ),
            )
        )
    }
}
