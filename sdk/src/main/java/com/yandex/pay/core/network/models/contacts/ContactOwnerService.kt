/*
 * Gives service strings their own type, serialized as the plain underlying string with no wrapper
 * object.
 */
package com.yandex.pay.core.network.models.contacts

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ContactOwnerService(
    val value: String
)
