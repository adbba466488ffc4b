/*
 * Builds the domain UserCard from a card's data, the set of enabled card ids and an optional bank
 * logo, all carried in Param. Most fields come straight from the card, while isEnabled and
 * bankLogo come from the rest of Param.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.network.models.cards.CardId
import javax.inject.Inject

internal class UserCardConverter @Inject constructor() : OneWayConverter<UserCardConverter.Param, UserCard> {

    /**
     * Bundles the three inputs because OneWayConverter takes a single source value.
     */
    class Param(
        val card: CardData,
        val enabledCards: Set<CardId>,
        val bankLogo: BankLogo?
    )

    /**
     * A card counts as enabled only if its id is in enabledCards, so an empty set marks every card
     * disabled.
     */
    override fun convert(from: Param): UserCard {
        return UserCard(
            id = from.card.id,
            uid = from.card.uid,
            trustCardId = from.card.trustCardId,
            isEnabled = from.enabledCards.contains(from.card.id),
            allowedAuthMethods = from.card.allowedAuthMethods,
            issuerBank = from.card.issuerBank,
            cardNetwork = from.card.cardNetwork,
            last4Digits = from.card.last4Digits,
            bankLogo = from.bankLogo,
            yaBankData = from.card.yaBankData,
        )
    }
}
