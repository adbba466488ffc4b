/*
 * Names currencies by their three-letter ISO 4217 codes, such as RUB.
 */
package com.yandex.pay.base.api

import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
public enum class CurrencyCode {
    RUB, BYN, USD, EUR, KZT, UAH, AMD, GEL, AZN, KGS, GBP, SEK, PLN, INR, CZK, CAD, BRL, AUD, UZS,
}
