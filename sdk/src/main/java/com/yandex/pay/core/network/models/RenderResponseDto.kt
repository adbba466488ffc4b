/*
 * Holds the decoded render response, which carries only the order details.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class RenderResponseDto(
    val order: OrderDetailsDto,
)
