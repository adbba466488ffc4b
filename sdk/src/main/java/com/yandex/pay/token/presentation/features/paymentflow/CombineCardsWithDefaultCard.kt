/*
 * Pairs the card list with an optional default card so both travel as one flow value.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard

internal object CombineCardsWithDefaultCard : suspend (List<UserCard>, UserCard?) -> CombinedCards {
    override suspend fun invoke(cards: List<UserCard>, card: UserCard?): CombinedCards = CombinedCards(cards, card)
}
