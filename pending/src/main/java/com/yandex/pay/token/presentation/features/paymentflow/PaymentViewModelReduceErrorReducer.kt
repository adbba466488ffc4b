package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.core.mvi.components.StateContext

internal object PaymentViewModelReduceErrorReducer : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        // Only the loading flag is cleared. The pay button state and the content are kept as they
        // were.
        return stateContext.state.copy(
            bottomBarState = stateContext.state.bottomBarState.copy(
                isLoading = false
            )
        )
    }
}
