/*
 * Serializable contact-validation error details: message defaults to CONTACT_VALIDATION_ERROR, but
 * params has no default, so input must include it.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ContactValidationError(
    override val message: String = "CONTACT_VALIDATION_ERROR",
    val params: Params,
) : YPayApiErrorDetails() {

    /**
     * Both fields default to null when absent; responseStatus is read from the response_status
     * key.
     */
    @Serializable
    data class Params(
        val description: String? = null,

        @SerialName("response_status")
        val responseStatus: String? = null,
    )
}
