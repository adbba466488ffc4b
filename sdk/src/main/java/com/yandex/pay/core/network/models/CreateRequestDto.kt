/*
 * Describes the JSON body of a create request, mapping each Kotlin property to a snake_case key
 * through kotlinx.serialization.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last three properties default to null, so callers may omit them; the order amount travels as
 * a string rather than a number.
 */
@Serializable
class CreateRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    @SerialName("cart") val cart: CartDto,
    @SerialName("payment_method") val paymentMethod: PaymentMethodDto,
    @SerialName("order_amount") val orderAmount: String,
    // The encrypted token is sent under the short key "t".
    @SerialName("t") val encryptedToken: EncryptedToken? = null,
    @SerialName("billing_contact") val billingContact: ContactDto? = null,
    @SerialName("metadata") val metadata: String? = null,
)
