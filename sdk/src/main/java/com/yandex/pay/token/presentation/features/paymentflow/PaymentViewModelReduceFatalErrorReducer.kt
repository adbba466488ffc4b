/*
 * Sets the pay button to ERROR after a fatal failure, whatever its earlier state. Everything else
 * in the state is kept as it was.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal object PaymentViewModelReduceFatalErrorReducer : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                buttonState = PayButtonState.ERROR
            )
        )
    }
}
