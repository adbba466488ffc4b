package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

sealed interface AddCardStep {
    // True while card binding is in progress and user actions are locked.
    val isLocker
        get() = this is CardBinding && this.state == InteractiveState.LOCK_USER_ACTIONS

    object CardNumber : AddCardStep
    object CardDetails : AddCardStep
    /**
     * Defaults to USER_INPUT, so actions stay unlocked until the state is set to
     * LOCK_USER_ACTIONS.
     */
    data class CardBinding(val state: InteractiveState = InteractiveState.USER_INPUT) : AddCardStep
}
