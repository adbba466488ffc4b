/*
 * Models a two-factor session read from JSON, where the abstract fields give every variant a type
 * and two timestamps.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import unnamed.ApiDateTime

@JsonSubTypes(
    JsonSubTypes.Type(value = SessionSmsApi::class, name = "Sms"),
    JsonSubTypes.Type(value = SessionEmailApi::class, name = "Email"),
    JsonSubTypes.Type(value = SessionPhoneCallApi::class, name = "PhoneCall"),
    JsonSubTypes.Type(value = SessionPushCodeApi::class, name = "PushCode"),
    JsonSubTypes.Type(value = SessionPushAppApi::class, name = "PushApp"),
)
/**
 * Jackson picks the subclass from the existing type property, keeps that value for the type field,
 * and uses SessionApiDefaultType for unlisted names.
 */
@JsonTypeInfo(property = "type", include = JsonTypeInfo.As.EXISTING_PROPERTY, use = JsonTypeInfo.Id.NAME, visible = true,
    defaultImpl = SessionApiDefaultType::class)
sealed class SessionApi {

    abstract val type: ApiSessionType
    abstract val validUntil: ApiDateTime
    abstract val nextAvailableFrom: ApiDateTime
}
