package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

/**
 * The main button's action while only the card number is entered: go on to the card details.
 */
internal class CardNumberChangedFlowToDetails<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.onProceedToDetails()
    }
}
