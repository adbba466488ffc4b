/*
 * Translates between the public CurrencyCode and the network CurrencyCodeDto one constant at a
 * time, pairing each entry with the entry of the same name on the other side. Unlike most
 * converters here, this class is not internal.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import javax.inject.Inject

class CurrencyCodeConverter @Inject constructor() :
    Converter<CurrencyCode, CurrencyCodeDto> {

    /**
     * This when is an expression with no else branch, so it must cover every CurrencyCode value. A
     * currency added to that type stops compilation until it gets a branch here, and the mapping
     * never fails at runtime.
     */
    override fun convert(from: CurrencyCode) = when (from) {
        CurrencyCode.RUB -> CurrencyCodeDto.RUB
        CurrencyCode.BYN -> CurrencyCodeDto.BYN
        CurrencyCode.USD -> CurrencyCodeDto.USD
        CurrencyCode.EUR -> CurrencyCodeDto.EUR
        CurrencyCode.KZT -> CurrencyCodeDto.KZT
        CurrencyCode.UAH -> CurrencyCodeDto.UAH
        CurrencyCode.AMD -> CurrencyCodeDto.AMD
        CurrencyCode.GEL -> CurrencyCodeDto.GEL
        CurrencyCode.AZN -> CurrencyCodeDto.AZN
        CurrencyCode.KGS -> CurrencyCodeDto.KGS
        CurrencyCode.GBP -> CurrencyCodeDto.GBP
        CurrencyCode.SEK -> CurrencyCodeDto.SEK
        CurrencyCode.PLN -> CurrencyCodeDto.PLN
        CurrencyCode.INR -> CurrencyCodeDto.INR
        CurrencyCode.CZK -> CurrencyCodeDto.CZK
        CurrencyCode.CAD -> CurrencyCodeDto.CAD
        CurrencyCode.BRL -> CurrencyCodeDto.BRL
        CurrencyCode.AUD -> CurrencyCodeDto.AUD
        CurrencyCode.UZS -> CurrencyCodeDto.UZS
    }

    /**
     * Mirror of convert: for every pair, reverse(convert(x)) returns x, so a code sent to the
     * network reads back unchanged. Add a new currency to both whens at once to keep that round
     * trip.
     */
    override fun reverse(from: CurrencyCodeDto) = when (from) {
        CurrencyCodeDto.RUB -> CurrencyCode.RUB
        CurrencyCodeDto.BYN -> CurrencyCode.BYN
        CurrencyCodeDto.USD -> CurrencyCode.USD
        CurrencyCodeDto.EUR -> CurrencyCode.EUR
        CurrencyCodeDto.KZT -> CurrencyCode.KZT
        CurrencyCodeDto.UAH -> CurrencyCode.UAH
        CurrencyCodeDto.AMD -> CurrencyCode.AMD
        CurrencyCodeDto.GEL -> CurrencyCode.GEL
        CurrencyCodeDto.AZN -> CurrencyCode.AZN
        CurrencyCodeDto.KGS -> CurrencyCode.KGS
        CurrencyCodeDto.GBP -> CurrencyCode.GBP
        CurrencyCodeDto.SEK -> CurrencyCode.SEK
        CurrencyCodeDto.PLN -> CurrencyCode.PLN
        CurrencyCodeDto.INR -> CurrencyCode.INR
        CurrencyCodeDto.CZK -> CurrencyCode.CZK
        CurrencyCodeDto.CAD -> CurrencyCode.CAD
        CurrencyCodeDto.BRL -> CurrencyCode.BRL
        CurrencyCodeDto.AUD -> CurrencyCode.AUD
        CurrencyCodeDto.UZS -> CurrencyCode.UZS
    }
}
