/*
 * Wraps a transaction id string as an inline value class that serializes as the bare string.
 */
package com.yandex.pay.core.network.models.transaction

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class TransactionId(val value: String)
