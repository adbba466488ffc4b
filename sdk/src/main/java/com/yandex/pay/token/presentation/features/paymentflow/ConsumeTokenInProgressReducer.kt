package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Switches the pay button to its loading state while token checkout runs. All other screen state
 * is copied unchanged.
 */
internal object ConsumeTokenInProgressReducer : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State =
        stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                buttonState = BottomBarState.PayButtonState.LOADING
            )
        )
}
