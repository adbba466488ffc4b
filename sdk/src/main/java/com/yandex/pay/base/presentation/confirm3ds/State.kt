/*
 * Pairs a Description with a Confirm3DsUiState as one immutable screen-state value.
 */
package com.yandex.pay.base.presentation.confirm3ds

data class State(
    val description: Description,
    val confirm3DsUiState: Confirm3DsUiState,
)
