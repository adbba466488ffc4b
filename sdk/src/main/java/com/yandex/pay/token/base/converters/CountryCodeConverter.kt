/*
 * Maps the token country codes RU and US to the base API's same-named codes.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.CountryCode

internal fun CountryCode.toBaseCountryCode() = when (this) {
    CountryCode.RU -> com.yandex.pay.base.api.CountryCode.RU
    CountryCode.US -> com.yandex.pay.base.api.CountryCode.US
}
