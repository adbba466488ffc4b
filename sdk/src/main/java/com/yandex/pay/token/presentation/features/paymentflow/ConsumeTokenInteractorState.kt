/*
 * Maps a token checkout state onto the screen and the result. Progress shows a loading button,
 * success enables the button and ends the flow, and an error stores a failure result.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.token.YPayResult

internal suspend fun IntentContext<State, PaymentSideEffect>.consumeTokenInteractorState(
    tokenCheckoutState: TokenCheckoutState,
    model: PaymentViewModel
) {
    when (tokenCheckoutState) {
        is TokenCheckoutState.NotStart -> {
            // do nothing
        }
        is TokenCheckoutState.Error -> {
            // A null exception message falls back to a fixed text. The button state is left as it
            // was.
            model.tokenResultRepository.save(
                YPayResult.Failure(tokenCheckoutState.exception.message ?: "transaction failure")
            )
        }
        is TokenCheckoutState.InProgress -> {
            reducer(ConsumeTokenInProgressReducer)
        }
        is TokenCheckoutState.Success -> {
            reducer(ConsumeTokenSuccessReducer)
            // Finish is called only after the enabled-button state has been applied.
            model.tokenFinishHandler.finish()
        }
    }
}
