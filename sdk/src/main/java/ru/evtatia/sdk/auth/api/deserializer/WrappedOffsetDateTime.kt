/*
 * Serializable wrapper around one OffsetDateTime, encoded as an ISO offset string.
 */
package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable
data class WrappedOffsetDateTime(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val value: OffsetDateTime
)
