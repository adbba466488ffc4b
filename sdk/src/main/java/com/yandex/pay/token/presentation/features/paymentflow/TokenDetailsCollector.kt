/*
 * Turns each token details response into screen updates: a success has its cashback mapped to a
 * plus points state and is then reduced into state through ObservePaymentDataReducer, while an
 * error goes to the view model's error handling.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

internal class TokenDetailsCollector(
    private val intent: IntentContext<State, PaymentSideEffect>,
    private val model: PaymentViewModel
) : FlowCollector<TokenDetailsResponse> {

    override suspend fun emit(value: TokenDetailsResponse) {
        if (value is TokenDetailsResponse.Success) {
            val cashBack = value.tokenDetails.cashback
            // Maps the cashback variant to the matching plus points state
            val plusPointsState = cashBack.getOn(
                PlusPointsNoPointsProvider,
                PlusPointLimitReachedProvider,
                AlmostLimitPlusPointsFactory,
                PlusPointsFactory
            )
            intent.reducer(ObservePaymentDataReducer(model, plusPointsState, value.tokenDetails))
        } else if (value is TokenDetailsResponse.Error) {
            model.reduceError(value.throwable)
        }
    }
}
