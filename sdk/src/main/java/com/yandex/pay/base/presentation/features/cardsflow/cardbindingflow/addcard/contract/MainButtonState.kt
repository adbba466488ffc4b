/*
 * Sealed set of main button states: three carry no data, while the others hold an enabled flag and
 * a click action.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

sealed interface MainButtonState {
    object Initial : MainButtonState
    object CardCheck : MainButtonState
    object CVVFocused : MainButtonState
    /**
     * The action is nullable here and in AddCard, but FlowToDetails must have one.
     */
    data class DateFocused(val isEnabled: Boolean, val action: (() -> Unit)?) : MainButtonState
    data class AddCard(val isEnabled: Boolean, val action: (() -> Unit)?) : MainButtonState
    data class FlowToDetails(val action: () -> Unit) : MainButtonState
}
