package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order the backend rendered for the merchant's cart.
 */
@Serializable
public class OrderDetailsDto(
    @SerialName("currency_code") public val currencyCode: CurrencyCodeDto,
    public val cart: CartDto,
    @SerialName("required_fields") public val requiredFields: RequiredFieldsDto? = null,
    @SerialName("t") public val encryptedToken: EncryptedToken? = null,
)
