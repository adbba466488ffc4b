/*
 * Sealed side-effect type with a single case, the SuccessCardBinding singleton.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

sealed interface AddCardGraphSideEffect {
    object SuccessCardBinding : AddCardGraphSideEffect
}
