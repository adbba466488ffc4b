package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import javax.inject.Inject

/**
 * Whether a card number has one of the lengths its network issues.
 */
class NumberLengthValidator @Inject constructor() {

    fun validate(cardNumber: String, pattern: CardNetworkPattern): Boolean =
        cardNumber.count(Char::isDigit) in pattern.validLengths
}
