/*
 * Data class pairing a CardNetwork with a CardNetworkPattern, compared field by field.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.core.models.cards.CardNetwork

data class CardNetworkWithPattern(
    val cardNetwork: CardNetwork,
    val pattern: CardNetworkPattern,
)
