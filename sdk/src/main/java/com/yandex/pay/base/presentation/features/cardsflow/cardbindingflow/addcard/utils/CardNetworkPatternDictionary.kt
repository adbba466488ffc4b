/*
 * Holds the card network table that the pattern checker walks. Each entry pairs a CardNetwork with
 * its number prefixes, accepted lengths, CVV length and the digit indexes before which a space is
 * put. The private pattern() helper turns the short prefix notation, either a single string or a
 * from-to pair, into intervals, so each table row stays on one line.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkNumberInterval
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkWithPattern
import javax.inject.Inject

/**
 * The number ranges, lengths, CVV length and grouping of each card network, and the pattern used
 * while the network is not known yet.
 */
class CardNetworkPatternDictionary @Inject constructor() {

    /**
     * Used when no prefix matches. It has no intervals and the widest length range, 12 to 19
     * digits, so up to 19 digits are allowed before the network is known.
     */
    val unknown = CardNetworkWithPattern(
        CardNetwork.UNKNOWN,
        CardNetworkPattern(emptyList(), validLengths = (12..19).toList(), cvvLength = 3, spaceIndexes = GROUPS_OF_FOUR),
    )

    /**
     * Order matters because the checker takes the first match: VISAELECTRON must stay before VISA,
     * since a number starting 4026 also fits VISA's "4". AMEX's indexes 4 and 10 print 15 digits
     * as 4-6-5.
     */
    val patterns: List<CardNetworkWithPattern> = listOf(
        pattern(CardNetwork.VISAELECTRON, listOf("4026", "417500", "4508", "4844", "4913", "4917"), listOf(16)),
        pattern(CardNetwork.VISA, listOf("4"), listOf(13, 16, 19)),
        pattern(CardNetwork.MIR, listOf("2200" to "2204"), (16..19).toList()),
        pattern(CardNetwork.MASTERCARD, listOf("51" to "55", "2221" to "2720"), listOf(16)),
        pattern(CardNetwork.AMEX, listOf("34", "37"), listOf(15), cvvLength = 4, spaceIndexes = listOf(4, 10)),
        pattern(CardNetwork.DISCOVER, listOf("6011", "644" to "649", "65"), (16..19).toList()),
        pattern(CardNetwork.JCB, listOf("3528" to "3589"), (16..19).toList()),
        pattern(CardNetwork.UNIONPAY, listOf("62"), (16..19).toList()),
        pattern(CardNetwork.UZCARD, listOf("8600"), listOf(16)),
        pattern(CardNetwork.HUMOCARD, listOf("9860"), listOf(16)),
        pattern(CardNetwork.MAESTRO, listOf("50", "56" to "58", "639", "67"), (12..19).toList()),
    )

    /**
     * prefixes is List<Any> so that plain strings and pairs can be mixed; an element of any other
     * type fails its cast when the table is built.
     */
    private fun pattern(
        network: CardNetwork,
        prefixes: List<Any>,
        validLengths: List<Int>,
        cvvLength: Int = 3,
        spaceIndexes: List<Int> = GROUPS_OF_FOUR,
    ) = CardNetworkWithPattern(
        network,
        CardNetworkPattern(
            intervals = prefixes.map { prefix ->
                if (prefix is Pair<*, *>) {
                    // A pair is an inclusive range compared as numbers of the start's length. For
                    // example, "51" to "55" matches any number whose first two digits are 51
                    // through 55.
                    CardNetworkNumberInterval(prefix.first as String, prefix.second as String)
                } else {
                    // A single prefix has no end, so it matches only itself; "4" covers every
                    // number that starts with 4.
                    CardNetworkNumberInterval(prefix as String, null)
                }
            },
            validLengths = validLengths,
            cvvLength = cvvLength,
            spaceIndexes = spaceIndexes,
        ),
    )

    private companion object {
        // A space goes before the digits at these indexes, so 16 digits print as 4-4-4-4 and 19
        // digits as 4-4-4-4-3.
        val GROUPS_OF_FOUR = listOf(4, 8, 12, 16)
    }
}
