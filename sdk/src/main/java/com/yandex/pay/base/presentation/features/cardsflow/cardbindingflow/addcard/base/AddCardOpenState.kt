/*
 * Lets any implementing state expose an AddCardUiState through one read-only property.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

interface AddCardOpenState {

    val addCardUiState: AddCardUiState
}
