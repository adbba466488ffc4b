/*
 * Immutable state holding one flag, nfcOptionEnabled, which has no default value.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

data class CardInputOptionsState(
    val nfcOptionEnabled: Boolean,
)
