/*
 * Returns the add-card state with the step set to CardBinding in USER_INPUT, which leaves the
 * binding step open for user input. The main button becomes an enabled AddCard. All other UI
 * fields carry over through copy, and the concrete state is rebuilt by the model's copyState.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class ThreeDSChallengeReducer<TState : AddCardOpenState>(
    private val model: BaseAddCardViewModel<TState>,
) : StateReducer<TState> {
    override fun StateContext<TState>.reduce(): TState {
        val addCardUiState = state.addCardUiState

        // This reducer only returns a new state and emits no intent or side effect.
        return model.copyState(
            state,
            addCardUiState.copy(
                step = AddCardStep.CardBinding(
                    state = InteractiveState.USER_INPUT
                ),
                buttonState = MainButtonState.AddCard(
                    isEnabled = true,
                    action = {
                    },
                ),
            )
        )
    }
}
