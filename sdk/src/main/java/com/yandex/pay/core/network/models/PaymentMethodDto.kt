package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No default, so a response without "method_type" fails to decode.
 */
@Serializable
class PaymentMethodDto(
    @SerialName("method_type")
    val methodType: PaymentMethodType
)
