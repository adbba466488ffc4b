/*
 * Reducer run once token details have loaded: it enables the pay button with pay text, switches
 * the content view to CONTENT, and fills in plus points and the order summary.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PlusPointsState
import com.yandex.pay.core.mvi.components.StateContext

internal class ObservePaymentDataReducer(
    private val model: PaymentViewModel,
    private val plusPointsState: PlusPointsState,
    private val tokenDetails: TokenDetails
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State = stateContext.state.copy(
        bottomBarState = stateContext.state.bottomBarState.copy(
            buttonState = BottomBarState.PayButtonState.ENABLED,
            buttonClickText = BottomBarState.PayButtonText.PAY,
            plusPointsState = with(model) { plusPointsState.toPlusStateView() }
        ),
        contentState = stateContext.state.contentState.copy(
            stateView = PaymentContentState.StateView.CONTENT,
            summaryState = with(model) { tokenDetails.summary().toSummaryItemStateView() }
        )
    )
}
