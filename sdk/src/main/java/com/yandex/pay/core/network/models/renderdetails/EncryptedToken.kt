/*
 * Gives a String its own type; at runtime and in serialized form it stays a plain string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class EncryptedToken(val value: String)
