/*
 * Receives card binding states from a flow, reports each to the add-card metric funnel, then
 * routes it to a reduce method on the view model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics.AddCardMetricFunnel

import kotlinx.coroutines.flow.FlowCollector

internal class AddStateCollector<TState : AddCardOpenState>(
    private val addCardMetricFunnel: AddCardMetricFunnel,
    private val viewModel: BaseAddCardViewModel<TState>,
) : FlowCollector<CardBindingState> {

    override suspend fun emit(value: CardBindingState) {
        addCardMetricFunnel.send(value)
        // NotStarted is ignored; Error and ThreeDSChallenge use value-free handlers, and any other
        // state goes whole to reduceOther.
        when (value) {
            is CardBindingState.NotStarted -> Unit
            is CardBindingState.Error -> viewModel.reduceError()
            is CardBindingState.ThreeDSChallenge -> viewModel.reduceThreeDSChallenge()
            else -> viewModel.reduceOther(value)
        }
    }
}
