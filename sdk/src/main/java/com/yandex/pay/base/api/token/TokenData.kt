/*
 * Bundles the order, the accepted payment methods, optional required fields, and the currency and
 * country for a token request.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable
import com.yandex.pay.base.api.CountryCode
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.annotation.BaseApi
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * requiredFields defaults to null, and currency and country default to RUB and RU when the caller
 * omits them.
 */
@Parcelize
@BaseApi
@PublicApi
public class TokenData(
    public val order: Order,
    public val paymentMethods: List<PaymentMethod>,
    public val requiredFields: RequiredFields? = null,
    public val currencyCode: CurrencyCode = CurrencyCode.RUB,
    public val countryCode: CountryCode = CountryCode.RU
) : Parcelable
