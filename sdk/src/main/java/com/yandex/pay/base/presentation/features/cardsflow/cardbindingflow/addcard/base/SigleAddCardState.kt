/*
 * Wraps one AddCardUiState as a data class implementing AddCardOpenState, with no extra fields.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

data class SigleAddCardState(
    override val addCardUiState: AddCardUiState,
) : AddCardOpenState
