/*
 * Builds the domain CardData from a user card DTO. Identifiers, issuer bank and last four digits
 * are copied directly, while auth methods, card network and bank data go through injected
 * converters.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.core.network.models.UserCardDto
import javax.inject.Inject

class CardConverter @Inject constructor(
    private val authMethodConverter: AuthMethodConverter,
    private val cardNetworkConverter: CardNetworkConverter,
    private val yaBankConverter: YaBankConverter
) : OneWayConverter<UserCardDto, CardData> {

    override fun convert(from: UserCardDto): CardData {
        // mapNotNull drops auth method strings the converter does not know, so ["PAN_ONLY",
        // "OTHER"] becomes [PanOnly]. An unknown network becomes UNKNOWN, and yaBank goes through
        // that converter's reverse direction.
        return CardData(
            id = from.id,
            uid = from.uid,
            trustCardId = from.trustCardId,
            allowedAuthMethods = from.allowedAuthMethods.mapNotNull { authMethodConverter.convert(it) },
            issuerBank = from.issuerBank,
            cardNetwork = cardNetworkConverter.convert(from.cardNetwork),
            last4Digits = from.last4Digits,
            yaBankData = yaBankConverter.reverse(from.yaBank),
        )
    }
}
