/*
 * Serializable model pairing a payment sheet with an optional merchant origin.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "merchant_origin" may be missing on decode, leaving null; sheet is required.
 */
@Serializable
class ValidatePaymentSheetDto(
    @SerialName("merchant_origin") val merchantOrigin: String? = null,
    val sheet: PaymentSheetDto,
)
