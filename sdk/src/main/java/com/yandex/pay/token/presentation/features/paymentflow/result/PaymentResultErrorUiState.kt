/*
 * Error screen UI state; Error is its only, parameterless state.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

sealed interface PaymentResultErrorUiState {
    object Error : PaymentResultErrorUiState
}
