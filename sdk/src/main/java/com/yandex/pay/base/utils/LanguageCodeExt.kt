/*
 * Turns the SDK Locale setting into a LanguageCode. RU and EN map directly, and SYSTEM reads the
 * device default language.
 */
package com.yandex.pay.base.utils

import com.yandex.pay.base.api.Locale
import com.yandex.pay.strings.LanguageCode

internal fun Locale.getCode() = when (this) {
    Locale.SYSTEM -> getLanguageCode()
    Locale.RU -> LanguageCode.RU
    Locale.EN -> LanguageCode.EN
}

private fun getLanguageCode() =
    when (java.util.Locale.getDefault().language) {
        LanguageCode.EN.code -> LanguageCode.EN
        else -> LanguageCode.RU
    }
