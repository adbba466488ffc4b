/*
 * Parcelable input for a token request: the order, accepted payment methods and optional required
 * fields, with currency and country defaulting to RUB and RU.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
class TokenData(
    val order: Order,
    val paymentMethods: List<PaymentMethod>,
    val requiredFields: RequiredFields? = null,
    val currencyCode: CurrencyCode = CurrencyCode.RUB,
    val countryCode: CountryCode = CountryCode.RU,
) : Parcelable
