/*
 * Models the serialized render request: merchant id and currency code are required, while cart,
 * order id and metadata default to null when not supplied.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RenderRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val cart: CartDto? = null,
    @SerialName("order_id") val orderId: String? = null,
    val metadata: String? = null,
)
