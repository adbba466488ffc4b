/*
 * Public country codes whose toString gives the lowercase form, so RU prints "ru".
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

@PublicApi
public enum class CountryCode {
    RU,
    US;

    override fun toString(): String = when (this) {
        RU -> "ru"
        US -> "us"
    }
}
