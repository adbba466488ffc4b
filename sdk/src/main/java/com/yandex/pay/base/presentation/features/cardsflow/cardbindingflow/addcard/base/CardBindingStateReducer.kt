/*
 * Moves the add-card screen onto the card binding step when a card binding state arrives. The
 * reducer reads the current state from the StateContext and copies its add-card UI part with a new
 * step and button. It then passes the result to the view model's copyState, which builds the next
 * state of the concrete type.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * The binding state is fixed at construction, so a reducer instance always reflects one binding
 * state.
 */
internal class CardBindingStateReducer<TState : AddCardOpenState>(
    private val model: BaseAddCardViewModel<TState>,
    private val cardBindingState: CardBindingState,
) : StateReducer<TState> {
    /**
     * Only step and buttonState are replaced, so the other add-card UI fields carry over.
     */
    override fun StateContext<TState>.reduce(): TState {
        val addCardUiState = state.addCardUiState

        // User actions stay locked for every binding state. Only Success shows a disabled AddCard
        // button with no click handler; any other state shows CardCheck.
        return model.copyState(
            state,
            addCardUiState.copy(
                step = AddCardStep.CardBinding(
                    state = InteractiveState.LOCK_USER_ACTIONS,
                ),
                buttonState = if (cardBindingState is CardBindingState.Success)
                    MainButtonState.AddCard(
                        isEnabled = false,
                        action = null,
                    ) else MainButtonState.CardCheck,
            ),
        )
    }
}
