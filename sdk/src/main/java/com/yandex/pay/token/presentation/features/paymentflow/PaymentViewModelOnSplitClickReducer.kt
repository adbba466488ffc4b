/*
 * Selects a split plan by its constructor id. The returned state enables the split view, points
 * its plans state at that id and sets a matching legal text. When the state holds no split view,
 * the input state is returned as it is.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext

internal class PaymentViewModelOnSplitClickReducer(
    private val model: PaymentViewModel,
    private val constructorId: ConstructorId,
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        val splitViewState = stateContext.state.contentState.splitViewState ?: return stateContext.state
        val splitPlanConstructorId = constructorId
        // While SBP is the payment method, the legal text stays SBP even though a plan is picked.
        // Otherwise the text is looked up by the clicked id rather than the previously selected
        // plan, because the plans state changes only in the returned copy.
        val legalTextType: LegalTextType = if (stateContext.state.contentState.selectedPaymentMethod is SelectedPaymentMethod.SBP) {
            LegalTextType.SBP
        } else {
            with(model) { splitViewState.getLegalTextTypeForSplitPlanByConstructorId(splitPlanConstructorId) }
        }

        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                legalTextType = legalTextType
            ),
            contentState = stateContext.state.contentState.copy(
                splitViewState = splitViewState.copy(
                    isEnabled = true,
                    plansState = splitViewState.plansState.copy(constructorId)
                )
            )
        )
    }
}
