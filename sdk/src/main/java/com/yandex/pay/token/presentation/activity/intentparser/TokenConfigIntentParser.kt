/*
 * Reads the SDK configs from the hosting activity's intent extras. The base config is required,
 * and error() throws IllegalStateException when it is absent. The hidden config is optional and
 * returns null when missing.
 */
package com.yandex.pay.token.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.token.HiddenConfig

internal class TokenConfigIntentParser(private val activity: Activity) {

    fun getPayConfig(): BaseConfig {
        return activity.intent.getParcelableExtra(CONFIG_EXTRA_KEY)
            ?: error("no config provided")
    }

    fun getHiddenConfig(): HiddenConfig? =
        activity.intent.getParcelableExtra(HIDDEN_CONFIG_EXTRA_KEY)

    // Extra keys

    companion object {
        const val CONFIG_EXTRA_KEY = "token_config_extra_key"
        const val HIDDEN_CONFIG_EXTRA_KEY = "token_hidden_config_extra_key"
    }
}
