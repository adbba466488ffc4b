/*
 * Item count with an optional label; count must be present when decoding.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
class OrderItemQuantityDto(
    val count: Int,
    val label: String? = null,
)
