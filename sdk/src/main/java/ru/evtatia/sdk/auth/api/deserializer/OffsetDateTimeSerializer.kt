/*
 * Converts OffsetDateTime to and from one ISO-8601 string with offset for kotlinx.serialization,
 * so the value appears as a primitive JSON string.
 */
package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Text without a zone offset fails to parse and throws a DateTimeParseException.
        return OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        // Formatting keeps the value's own offset rather than converting it to UTC.
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        encoder.encodeString(formatter.format(value))
    }
}
