/*
 * Carries a phone-call session: the shared timing fields plus the phone value, the expected code
 * length and the remaining attempts. Jackson selects it for the type name PhoneCall.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.ApiDateTime

data class SessionPhoneCallApi(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: ApiDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: ApiDateTime,
    @JsonProperty("phone")
    val phone: String,
    @JsonProperty("codeLength")
    val codeLength: Int,
    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int,
) : SessionApi()
