/*
 * Forwards each emitted checkout state straight to PaymentViewModel.consumeTokenInteractorState,
 * in arrival order, keeping no state of its own.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import kotlinx.coroutines.flow.FlowCollector

internal class TokenCheckoutStateCollector(
    private val model: PaymentViewModel
) : FlowCollector<TokenCheckoutState> {
    override suspend fun emit(value: TokenCheckoutState) {
        model.consumeTokenInteractorState(value)
    }
}
