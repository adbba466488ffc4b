/*
 * Decodes a response of three required strings (merchant id, full payment URL and order token);
 * because none has a default, a missing key makes decoding fail.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class GetMerchantIdResponseDto(
    @SerialName("merchant_id")
    public val merchantId: String,

    @SerialName("full_payment_url")
    public val fullPaymentUrl: String,

    @SerialName("order_token")
    public val orderToken: String,
)
