/*
 * Models the card used for a checkout, read from snake_case JSON keys, with the type decoded by
 * PaymentMethodTypeDto's own serializer.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization rejects JSON missing any of these keys.
 */
@Serializable
data class CheckoutPaymentMethodInfoDto(
    @SerialName("card_network")
    val cardNetworkDto: String,
    @SerialName("type")
    val paymentMethodType: PaymentMethodTypeDto,
    @SerialName("card_last4")
    val lastFourDigits: String,
)
