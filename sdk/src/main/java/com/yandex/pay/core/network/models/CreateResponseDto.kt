/*
 * Wraps the create response, whose JSON carries the order details under the key "order".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateResponseDto(
    @SerialName("order") val order: CreateOrderDetailsDto,
)
