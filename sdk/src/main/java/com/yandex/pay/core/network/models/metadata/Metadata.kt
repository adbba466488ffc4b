/*
 * Wraps a Metadata string; serialization writes and reads only the inner string value.
 */
package com.yandex.pay.core.network.models.metadata

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class Metadata(
    val value: String
)
