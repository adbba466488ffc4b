/*
 * Pairs the payment part, Loading unless given, with the add-card form state that the shared
 * add-card code reads.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

/**
 * addCardUiState has no default, so every caller must supply it.
 */
data class State(
    val paymentPartState: PaymentPartState = PaymentPartState.Loading,
    override val addCardUiState: AddCardUiState,
) : AddCardOpenState
