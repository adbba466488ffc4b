package com.yandex.pay.strings

/**
 * Each constant carries the lowercase two-letter code used as its string form.
 */
internal enum class LanguageCode(val code: String) {
    RU("ru"),
    EN("en")
}
