/*
 * Serializable order: the JSON key "id" maps to orderId, and a missing items list decodes as null.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderDto(
    @SerialName("id")
    val orderId: String,
    val total: OrderTotalDto,
    val items: List<OrderItemDto>? = null
)
