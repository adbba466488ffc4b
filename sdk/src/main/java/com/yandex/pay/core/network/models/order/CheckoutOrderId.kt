/*
 * Wraps an order id string; kotlinx serialization encodes it as the bare string.
 */
package com.yandex.pay.core.network.models.order

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CheckoutOrderId(
    val value: String,
)
