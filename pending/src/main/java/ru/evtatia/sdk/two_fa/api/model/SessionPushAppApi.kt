/*
 * Carries a push-app session with only the shared fields, and Jackson selects it for the type name
 * PushApp.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.ApiDateTime

data class SessionPushAppApi(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: ApiDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: ApiDateTime,
) : SessionApi()
