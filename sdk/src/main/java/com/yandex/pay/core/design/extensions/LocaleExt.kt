/*
 * Locale helpers that read a context's primary locale or fetch a string resource in a chosen
 * language.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.yandex.pay.strings.LanguageCode
import java.util.Locale

/**
 * Takes the first entry of the configuration's locale list.
 */
public val Context.currentLocale: Locale
    get() = resources.configuration.locales[0]

public fun Context.getStringWithLocale(
    languageCode: LanguageCode,
    @StringRes stringRes: Int
): String {
    // Copies the configuration so the caller's resources stay unchanged, and a separate
    // configuration context resolves the string.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale(languageCode.code))
    return createConfigurationContext(configuration).getString(stringRes)
}
