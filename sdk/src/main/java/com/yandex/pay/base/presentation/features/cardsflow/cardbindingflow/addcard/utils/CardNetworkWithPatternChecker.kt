package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkNumberInterval
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkWithPattern
import javax.inject.Inject

/**
 * Finds the card network a number belongs to by its leading digits; the first matching network
 * of the dictionary wins, and the unknown pattern stands when none matches.
 */
class CardNetworkWithPatternChecker @Inject constructor(
    private val cardNetworkPatternDictionary: CardNetworkPatternDictionary,
) {

    fun getCardNetworkWithPattern(cardNumber: String): CardNetworkWithPattern {
        val digits = cardNumber.filter(Char::isDigit)
        return cardNetworkPatternDictionary.patterns.firstOrNull { network ->
            network.pattern.intervals.any { it.matches(digits) }
        } ?: cardNetworkPatternDictionary.unknown
    }

    private fun CardNetworkNumberInterval.matches(digits: String): Boolean {
        if (digits.length < start.length) return false
        val prefix = digits.take(start.length).toInt()
        return prefix in start.toInt()..(end ?: start).toInt()
    }
}
