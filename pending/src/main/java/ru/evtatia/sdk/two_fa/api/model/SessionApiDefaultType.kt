/*
 * Holds only the shared session fields and is the fallback when the JSON type name matches none of
 * the listed subclasses.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.ApiDateTime

data class SessionApiDefaultType(
    @JsonProperty("type")
    override val type: ApiSessionType,
    @JsonProperty("validUntil")
    override val validUntil: ApiDateTime,
    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: ApiDateTime,
) : SessionApi()
