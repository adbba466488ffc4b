package com.yandex.pay.base.api

import com.yandex.pay.base.api.annotation.BaseApi

/**
 * String representation of the ISO 3166-1 country code.
 */
@BaseApi
public enum class CountryCode {

    /** ISO 3166-1 country code for Russia. */
    RU,

    /** ISO 3166-1 country code for USA. */
    US;

    /**
     * Returns the lowercase code, while the constant names and name stay uppercase.
     */
    override fun toString(): String = when (this) {
        RU -> "ru"
        US -> "us"
    }
}
