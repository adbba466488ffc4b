/*
 * Carries a push-code session: the shared timing fields plus the expected code length and the
 * remaining attempts, with no email or phone. It is selected for the type name PushCode.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.ApiDateTime

data class SessionPushCodeApi(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: ApiDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: ApiDateTime,
    @JsonProperty("codeLength")
    val codeLength: Int,
    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int,
) : SessionApi()
