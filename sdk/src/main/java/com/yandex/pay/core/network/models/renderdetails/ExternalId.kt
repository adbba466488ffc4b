/*
 * Distinct String wrapper type; kotlinx serialization reads and writes it as the raw string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ExternalId(val value: String)
