/*
 * Response body whose JSON key order is decoded into a GetOrderByUrlDetailsDto.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class GetOrderByUrlResponseDto(
    val order: GetOrderByUrlDetailsDto
)
