/*
 * Models the checkout response body: a payment token string plus nested card details decoded as
 * CheckoutPaymentMethodInfoDto.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponseDto(
    @SerialName("payment_token")
    val paymentToken: String,
    @SerialName("payment_method_info")
    val paymentMethodInfo: CheckoutPaymentMethodInfoDto,
)
