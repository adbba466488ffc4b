package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext

internal object PaymentViewModelReduceErrorReducer : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        // Only a loading pay button is released; any other button state and the content are kept
        // as they were.
        val bottomBarState = stateContext.state.bottomBarState
        return stateContext.state.copy(
            bottomBarState = bottomBarState.copy(
                buttonState = if (bottomBarState.buttonState == BottomBarState.PayButtonState.LOADING) {
                    BottomBarState.PayButtonState.ENABLED
                } else {
                    bottomBarState.buttonState
                }
            )
        )
    }
}
