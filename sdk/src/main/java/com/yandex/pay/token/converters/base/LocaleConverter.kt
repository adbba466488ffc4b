/*
 * Translates locales one to one, both ways, between the token SDK Locale and the base API Locale.
 */
package com.yandex.pay.token.converters.base

import com.yandex.pay.token.Locale

internal fun Locale.toBaseLocale(): com.yandex.pay.base.api.Locale {
    // There is no else branch, so a new Locale value stops compilation until it is mapped.
    return when (this) {
        Locale.SYSTEM -> com.yandex.pay.base.api.Locale.SYSTEM
        Locale.RU -> com.yandex.pay.base.api.Locale.RU
        Locale.EN -> com.yandex.pay.base.api.Locale.EN
    }
}

internal fun com.yandex.pay.base.api.Locale.toTokenLocale(): Locale {
    return when (this) {
        com.yandex.pay.base.api.Locale.SYSTEM -> Locale.SYSTEM
        com.yandex.pay.base.api.Locale.RU -> Locale.RU
        com.yandex.pay.base.api.Locale.EN -> Locale.EN
    }
}
