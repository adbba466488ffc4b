/*
 * Switches the payment screen to the Plus card. The returned copy of the state selects PlusCard,
 * sets the pay button text to PAY and recomputes the legal text. Every other field of the state,
 * bottom bar and content is copied as it was.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonText
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod.PlusCard
import com.yandex.pay.core.mvi.components.StateContext

internal class PaymentViewModelOnPlusCardClickReducer(
    private val model: PaymentViewModel,
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State = stateContext.state.copy(
        bottomBarState = stateContext.state.bottomBarState.copy(
            legalTextType = stateContext.state.contentState.splitViewState?.let { splitViewState ->
                val isSplitEnabled = splitViewState.isEnabled
                if (isSplitEnabled) {
                    with(model) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
                } else {
                    LegalTextType.CARD
                }
            } ?: LegalTextType.CARD,
            buttonClickText = PayButtonText.PAY
        ),
        contentState = stateContext.state.contentState.copy(
            selectedPaymentMethod = PlusCard,
        )
    )
}
