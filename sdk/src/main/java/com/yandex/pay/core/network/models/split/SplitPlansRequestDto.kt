/*
 * Serializable request body asking for split plans for one merchant, currency and order amount;
 * the amount is sent as a string.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the snake_case JSON keys, so renaming these properties leaves the wire format
 * unchanged.
 */
@Serializable
data class SplitPlansRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code")val currencyCode: CurrencyCodeDto,
    @SerialName("order_amount")val orderAmount: String,
)
