/*
 * Models a split-payment message for kotlinx.serialization, where the type selects the outcome and
 * an optional payload may carry an error kind. The SplitPostMessageKt mapper turns that error kind
 * into a reason code with optional string resources.
 */
package com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPostMessage(
    val type: Type?,
    val payload: Payload? = null,
) {
    @Serializable
    internal enum class Type {
        @SerialName("bnpl-payment-cancelled")
        CANCELLED,

        @SerialName("bnpl-payment-success")
        SUCCESS,

        @SerialName("bnpl-scoring-failed")
        FAIL_SCORING,

        @SerialName("bnpl-payment-retry")
        REPAYMENT,
    }

    /**
     * Both payload and errorType default to null, so a message without a payload, or a payload
     * without errorType, still decodes.
     */
    @Serializable
    internal data class Payload(
        val errorType: ErrorType? = null,
    )

    @Serializable
    internal enum class ErrorType {
        @SerialName("notFound")
        NOT_FOUND,

        @SerialName("forbidden")
        FORBIDDEN,

        @SerialName("timeout")
        TIMEOUT,

        @SerialName("rejected")
        REJECTED,

        @SerialName("unknown")
        UNKNOWN,

        @SerialName("rejectedWithFullPayment")
        REJECTED_WITH_FULLPAYMENT,

        @SerialName("paymentError")
        PAYMENT_ERROR,
    }
}
