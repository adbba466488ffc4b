/*
 * Maps country codes one-to-one between the public API enum and the network DTO enum, in both
 * directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.CountryCode
import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.api.CountryCodeDto
import javax.inject.Inject

internal class CountryCodeConverter @Inject constructor() : Converter<CountryCode, CountryCodeDto> {
    /**
     * Both when expressions have no else branch, so a constant added to either enum stops
     * compilation here until it is mapped.
     */
    override fun convert(from: CountryCode): CountryCodeDto = when (from) {
        CountryCode.US -> CountryCodeDto.US
        CountryCode.RU -> CountryCodeDto.RU
    }

    override fun reverse(from: CountryCodeDto): CountryCode = when (from) {
        CountryCodeDto.US -> CountryCode.US
        CountryCodeDto.RU -> CountryCode.RU
    }
}
