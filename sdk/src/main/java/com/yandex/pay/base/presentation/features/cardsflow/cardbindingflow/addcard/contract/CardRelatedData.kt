/*
 * Module-internal generic holder pairing a param of any type with a CardNetworkPattern.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal data class CardRelatedData<T>(
    val param: T,
    val cardNetworkPattern: CardNetworkPattern,
)
