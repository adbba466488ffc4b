/*
 * Carries an email session: the shared timing fields plus the address, the expected code length
 * and the remaining attempts, each read from the JSON key of the same name.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.ApiDateTime

data class SessionEmailApi(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: ApiDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: ApiDateTime,
    @JsonProperty("email")
    val email: String,
    @JsonProperty("codeLength")
    val codeLength: Int,
    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int,
) : SessionApi()
