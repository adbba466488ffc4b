package com.yandex.pay.core.network.models.api

import kotlinx.serialization.Serializable

@Serializable
public enum class CurrencyCodeDto {
    RUB, BYN, USD, EUR, KZT, UAH, AMD, GEL, AZN, KGS, GBP, SEK, PLN, INR, CZK, CAD, BRL, AUD, UZS,
}
