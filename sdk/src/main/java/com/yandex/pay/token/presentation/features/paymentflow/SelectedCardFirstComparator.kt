/*
 * Keeps the card shown first in the current state at the front when the list is re-sorted. Other
 * pairs compare equal.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal class SelectedCardFirstComparator<T>(
    private val stateContext: StateContext<State>
) : Comparator<UserCard> {
    override fun compare(o1: UserCard, o2: UserCard): Int {
        // Needs a non-empty current card list whose first entry is a UserCardInfo. The reducer
        // uses this comparator only when cards are already shown.
        return compareValues(
            o2.id.value == (stateContext.state.contentState.cards[0] as UserCardInfo).cardId.value,
            o1.id.value == (stateContext.state.contentState.cards[0] as UserCardInfo).cardId.value
        )
    }
}
