/*
 * Reducer for tapping a saved card: it returns a copy of the state with that card's id as the
 * selected method, the pay button reading pay, and legal text chosen the same way as in
 * AddCardClickReducer.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal class CardClickReducer(
    private val selectedCard: UserCardInfo.Id,
    private val model: PaymentViewModel
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        val splitViewState = stateContext.state.contentState.splitViewState
        // Split legal text only counts when a split view exists and is enabled; otherwise, or when
        // the lookup gives null, CARD is used.
        val legalTextType = if (splitViewState != null && splitViewState.isEnabled) {
            with(model) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
        } else {
            null
        } ?: BottomBarState.LegalTextType.CARD
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                legalTextType = legalTextType,
                buttonClickText = BottomBarState.PayButtonText.PAY
            ),
            contentState = stateContext.state.contentState.copy(
                selectedPaymentMethod = SelectedPaymentMethod.Card(selectedCard)
            )
        )
    }

}
