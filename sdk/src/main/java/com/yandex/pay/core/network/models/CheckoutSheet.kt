package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order a cashback is asked for.
 */
@Serializable
class CheckoutSheet(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("total_amount") val totalAmount: String,
    @SerialName("currency_code") val currencyCode: String,
)
