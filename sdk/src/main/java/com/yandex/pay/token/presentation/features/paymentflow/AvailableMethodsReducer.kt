/*
 * Turns a snapshot of the user's cards and default card into the payment content state. It picks
 * the selected method, moves the Plus card out of the list and orders the remaining cards.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.components.StateContext

internal class AvailableMethodsReducer(
    private val combinedData: CombinedCards,
    private val viewModel: PaymentViewModel
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State {
        // The set drops duplicate cards but keeps list order. Because sortedWith is stable, cards
        // that compare equal keep their source order.
        val cards = combinedData.cardsList.toMutableSet()
        val selectedMethod = viewModel.calculateSelectedPaymentMethod(combinedData.defaultCard)
        val plusCard = with(viewModel) { combinedData.cardsList.getPlusCard() }
        plusCard?.let { cards.remove(it) }

        // On the first load no cards are shown yet, so the default card goes first. Later updates
        // keep the card already at the top in first place.
        val sortedByDefaultCard = if (stateContext.state.contentState.cards.isEmpty()) {
            cards.sortedWith(
                DefaultCardFirstComparator<UserCard>(
                    combinedData
                )
            )
        } else {
            cards.sortedWith(
                SelectedCardFirstComparator<UserCard>(
                    stateContext
                )
            )
        }

        val contentState = stateContext.state.contentState
        return stateContext.state.copy(
            contentState = contentState.copy(
                selectedPaymentMethod = selectedMethod,
                plusCard = plusCard?.let { with(viewModel) { it.toPlusCardInfo() } },
                cards = sortedByDefaultCard.map { viewModel.toUserCardInfo(it) }
            )
        )
    }
}
