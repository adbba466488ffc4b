/*
 * Wraps a String as its own type, serialized as the bare string value.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class CartId(val value: String)
