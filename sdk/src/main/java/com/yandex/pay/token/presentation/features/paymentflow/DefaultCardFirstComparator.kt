/*
 * Puts the default card before every other card. Since false sorts before true, compare(default,
 * other) becomes compareValues(false, true), which is negative. All other pairs compare equal.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard

internal class DefaultCardFirstComparator<T>(
    private val combinedData: CombinedCards
) : Comparator<UserCard> {
    override fun compare(o1: UserCard, o2: UserCard): Int {
        return compareValues(
            combinedData.defaultCard?.let { it.id == o2.id } ?: false,
            combinedData.defaultCard?.let { it.id == o1.id } ?: false
        )
    }
}
