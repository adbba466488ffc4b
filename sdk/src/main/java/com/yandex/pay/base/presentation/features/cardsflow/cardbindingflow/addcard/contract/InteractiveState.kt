package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/**
 * Whether the card form takes input or is locked while the card is being bound.
 */
enum class InteractiveState {
    USER_INPUT,
    LOCK_USER_ACTIONS,
}
