/*
 * Applies each combined cards snapshot from a flow to the payment screen state.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

import kotlinx.coroutines.flow.FlowCollector

internal class AvailableMethodsCollector<T>(
    private val intentContext: IntentContext<State, PaymentSideEffect>,
    private val viewModel: PaymentViewModel
) : FlowCollector<CombinedCards> {

    /**
     * Each emission runs one AvailableMethodsReducer pass through the intent context, so a newer
     * snapshot replaces the card list built from an older one.
     */
    override suspend fun emit(value: CombinedCards) {
        intentContext.reducer(AvailableMethodsReducer(value, viewModel))
    }
}
