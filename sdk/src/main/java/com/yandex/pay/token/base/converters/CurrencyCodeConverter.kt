/*
 * Maps each token currency code onto the base API code with the same name. Only this direction is
 * defined here, and it is used when token data is built for the base layer.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.CurrencyCode

/**
 * The when has no else branch, so a currency added to the token type stops compiling here until it
 * is mapped; for example, token KZT yields base KZT.
 */
internal fun CurrencyCode.toBaseCurrencyCode() = when (this) {
    CurrencyCode.RUB -> com.yandex.pay.base.api.CurrencyCode.RUB
    CurrencyCode.BYN -> com.yandex.pay.base.api.CurrencyCode.BYN
    CurrencyCode.USD -> com.yandex.pay.base.api.CurrencyCode.USD
    CurrencyCode.EUR -> com.yandex.pay.base.api.CurrencyCode.EUR
    CurrencyCode.KZT -> com.yandex.pay.base.api.CurrencyCode.KZT
    CurrencyCode.UAH -> com.yandex.pay.base.api.CurrencyCode.UAH
    CurrencyCode.AMD -> com.yandex.pay.base.api.CurrencyCode.AMD
    CurrencyCode.GEL -> com.yandex.pay.base.api.CurrencyCode.GEL
    CurrencyCode.AZN -> com.yandex.pay.base.api.CurrencyCode.AZN
    CurrencyCode.KGS -> com.yandex.pay.base.api.CurrencyCode.KGS
    CurrencyCode.GBP -> com.yandex.pay.base.api.CurrencyCode.GBP
    CurrencyCode.SEK -> com.yandex.pay.base.api.CurrencyCode.SEK
    CurrencyCode.PLN -> com.yandex.pay.base.api.CurrencyCode.PLN
    CurrencyCode.INR -> com.yandex.pay.base.api.CurrencyCode.INR
    CurrencyCode.CZK -> com.yandex.pay.base.api.CurrencyCode.CZK
    CurrencyCode.CAD -> com.yandex.pay.base.api.CurrencyCode.CAD
    CurrencyCode.BRL -> com.yandex.pay.base.api.CurrencyCode.BRL
    CurrencyCode.AUD -> com.yandex.pay.base.api.CurrencyCode.AUD
    CurrencyCode.UZS -> com.yandex.pay.base.api.CurrencyCode.UZS
}
