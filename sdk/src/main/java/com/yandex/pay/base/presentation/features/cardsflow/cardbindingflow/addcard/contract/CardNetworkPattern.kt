/*
 * Data class of interval, length, CVV and space-index settings; its intervals compare by
 * reference.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

data class CardNetworkPattern(
    val intervals: List<CardNetworkNumberInterval>,
    val validLengths: List<Int>,
    val cvvLength: Int,
    val spaceIndexes: List<Int>,
)
