/*
 * Wraps one payment URL, serialized under the JSON key payment_url.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMerchantIdByUrlRequestDto(
    @SerialName("payment_url")
    val paymentUrl: String
)
