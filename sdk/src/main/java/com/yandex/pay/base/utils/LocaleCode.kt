package com.yandex.pay.base.utils

import com.yandex.pay.base.api.Locale

/**
 * The two-letter language code of a locale; SYSTEM gives the device's language.
 */
internal val Locale.code: String
    get() = when (this) {
        Locale.SYSTEM -> java.util.Locale.getDefault().language
        Locale.RU -> "ru"
        Locale.EN -> "en"
    }
