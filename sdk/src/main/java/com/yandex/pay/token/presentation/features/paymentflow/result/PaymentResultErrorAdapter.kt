/*
 * Models payment result errors: ErrorCode pairs an error string with a snackbar callback.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

sealed interface PaymentResultErrorAdapter {
    data class ErrorCode(
        val error: String,
        val snackBarShow: (error: Int) -> Unit
    ) : PaymentResultErrorAdapter
}
