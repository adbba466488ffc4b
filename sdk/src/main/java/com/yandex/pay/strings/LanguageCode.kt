/*
 * Maps each supported language to its lowercase two-letter code string.
 */
package com.yandex.pay.strings

public enum class LanguageCode(val code: String) {
    RU("ru"),
    EN("en")
}
