package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class CardBindingStateReducer(
    private val model: BaseAddCardViewModel,
    private val cardBindingState: CardBindingState,
) : StateReducer<AddCardOpenState> {
    override fun StateContext<AddCardOpenState>.reduce(): AddCardOpenState {
        val addCardUiState = state.addCardUiState

        // User actions stay locked for every binding state. Only Success shows a disabled AddCard
        // button with no click handler; any other state shows CardCheck.
        return model.copyState(
            state,
            addCardUiState = addCardUiState.copy(
                addCardStep = AddCardStep.CardBinding(
                    interactiveState = InteractiveState.LOCK_USER_ACTIONS,
                ),
                mainButtonState = if (cardBindingState is CardBindingState.Success)
                    MainButtonState.AddCard(
                        enabled = false,
                        onClick = null,
                    ) else MainButtonState.CardCheck,
            ),
        )
    }
}
