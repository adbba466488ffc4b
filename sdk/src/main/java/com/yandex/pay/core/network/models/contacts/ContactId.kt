/*
 * Wraps the ContactId string as a distinct type that kotlinx serialization encodes as a bare
 * string.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ContactId(
    val value: String
)
