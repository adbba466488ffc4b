/*
 * Serializable payment sheet model; the snake_case JSON keys country_code, currency_code and
 * payment_methods map to camel-case properties.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.api.CountryCodeDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
class PaymentSheetDto(
    @SerialName("country_code") val countryCode: CountryCodeDto,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val merchant: MerchantDataDto,
    val order: OrderDto,
    @SerialName("payment_methods") val paymentMethods: List<PaymentMethodDto>,
    val version: Int,
)
