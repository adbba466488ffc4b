/*
 * Applies the SDK's configured language and theme to any activity extending this class. When the
 * base context is attached, the locale and theme are read from YPay, mapped to a LanguageCode and
 * an AppCompat night-mode value, and used to build a replacement configuration context.
 */
package com.yandex.pay.base.presentation.activity.localization

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.mappers.toAppCompatDelegateEnum
import com.yandex.pay.base.mappers.toLanguageCode
import com.yandex.pay.strings.LanguageCode
import java.util.Locale

open class LocalizedActivity : AppCompatActivity() {

    private fun createConfig(context: Context, languageCode: LanguageCode?, nightMode: Int): Context {
        val configuration: Configuration = context.resources.configuration

        // A null code keeps the current locale, but night mode is still applied below.
        if (languageCode != null) {
            val newLocale = Locale(languageCode.code)
            // Also changes the process-wide default locale, so locale-aware formatting elsewhere
            // follows the chosen language.
            Locale.setDefault(newLocale)
            configuration.setLocale(newLocale)
        }

        delegate.localNightMode = nightMode
        return context.createConfigurationContext(configuration)
    }

    private fun createOverrideConfigurationContext(context: Context): Context {
        val ypay = YPay
        return createConfig(
            context,
            ypay.locale.toLanguageCode(),
            ypay.theme.toAppCompatDelegateEnum(),
        )
    }

    /**
     * Runs before onCreate, so resources loaded later already see the overridden configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createOverrideConfigurationContext(newBase))
    }
}
