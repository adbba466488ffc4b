package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import javax.inject.Inject

/**
 * Groups the digits of a card number the way its network prints them, such as
 * "4111 1111 1111 1111". Returns null for input that is no card number: a character other than a
 * digit or a space, or more digits than the network allows.
 */
class CardNumberFormatter @Inject constructor(
    private val cardNetworkChecker: CardNetworkWithPatternChecker,
) {

    fun format(input: String): String? {
        if (input.any { !it.isDigit() && it != ' ' }) return null
        val digits = input.filter(Char::isDigit)
        val pattern = cardNetworkChecker.getCardNetworkWithPattern(digits).pattern
        if (digits.length > pattern.validLengths.max()) return null
        return buildString {
            digits.forEachIndexed { index, digit ->
                if (index > 0 && index in pattern.spaceIndexes) append(' ')
                append(digit)
            }
        }
    }
}
