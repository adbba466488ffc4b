/*
 * Turns the split view on or off. The returned state stores the given flag in the split view and
 * recomputes the legal text. When no split view exists, the input state is returned unchanged.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext

internal class PaymentViewModelOnSplitEnableClickReducer(
    private val isEnabled: Boolean,
    private val model: PaymentViewModel,
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        val splitViewState = stateContext.state.contentState.splitViewState ?: return stateContext.state
        // SBP takes precedence over the flag. Enabling uses the text of the currently selected
        // plan, and disabling falls back to CARD.
        val legalTextType: LegalTextType = when {
            stateContext.state.contentState.selectedPaymentMethod is SelectedPaymentMethod.SBP -> LegalTextType.SBP
            isEnabled -> with(model) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
            else -> LegalTextType.CARD
        }

        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                legalTextType = legalTextType
            ),
            contentState = stateContext.state.contentState.copy(
                splitViewState = splitViewState.copy(
                    isEnabled = isEnabled
                )
            )
        )
    }
}
