/*
 * Converts each Locale to a LanguageCode, giving null for SYSTEM; the exhaustive when forces any
 * new entry to be handled here.
 */
package com.yandex.pay.base.mappers

import com.yandex.pay.base.api.Locale
import com.yandex.pay.strings.LanguageCode

internal fun Locale.toLanguageCode(): LanguageCode? {
    return when (this) {
        Locale.SYSTEM -> null
        Locale.RU -> LanguageCode.RU
        Locale.EN -> LanguageCode.EN
    }
}
