/*
 * Result of loading payment details: either the loaded details or the throwable that made loading
 * fail.
 */
package com.yandex.pay.base.core.models.paymentsheet

sealed interface PaymentDetailsResponse {
    data class Success(
        val paymentDetails: PaymentDetails,
    ) : PaymentDetailsResponse

    data class Error(
        val throwable: Throwable,
    ) : PaymentDetailsResponse
}
