/*
 * Sealed side-effect type with four singleton cases: ShowAddCardError, plus GainFocus cases for
 * the expiration date, CVV and number.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

sealed interface AddCardSideEffect {
    object ShowAddCardError : AddCardSideEffect
    object GainFocusExpirationDate : AddCardSideEffect
    object GainFocusCvv : AddCardSideEffect
    object GainFocusNumber : AddCardSideEffect
}
