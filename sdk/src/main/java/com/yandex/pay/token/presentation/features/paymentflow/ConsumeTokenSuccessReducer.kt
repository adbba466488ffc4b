package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Puts the pay button back to enabled once token checkout succeeds. Every other part of the screen
 * state is kept as is.
 */
internal object ConsumeTokenSuccessReducer : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State = stateContext.state.copy(
        bottomBarState = stateContext.state.bottomBarState.copy(
            buttonState = BottomBarState.PayButtonState.ENABLED
        )
    )
}
