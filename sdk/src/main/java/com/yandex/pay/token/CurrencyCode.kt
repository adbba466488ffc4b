/*
 * Public currency codes with three-letter uppercase names; toString keeps the default enum name.
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

@PublicApi
public enum class CurrencyCode {
    RUB,
    BYN,
    USD,
    EUR,
    KZT,
    UAH,
    AMD,
    GEL,
    AZN,
    KGS,
    GBP,
    SEK,
    PLN,
    INR,
    CZK,
    CAD,
    BRL,
    AUD,
    UZS
}
