/*
 * Request body that kotlinx serialization writes with the payment URL under the JSON key
 * payment_url.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetOrderByUrlRequestDto(
    @SerialName("payment_url")
    val paymentUrl: String,
)
