/*
 * Packs one payment session's key, its public and hidden configuration, and one payment's token
 * data into extras of an explicit Intent aimed at the token activity. The session-scoped fields
 * are injected once for the whole session, while token data comes in with each call.
 */
package com.yandex.pay.token.presentation.navigation

import android.content.Context
import android.content.Intent
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.TokenData
import com.yandex.pay.token.presentation.activity.intentparser.TokenConfigIntentParser
import com.yandex.pay.token.presentation.activity.intentparser.TokenDataIntentParser
import com.yandex.pay.token.presentation.activity.intentparser.TokenSessionKeyParser
import com.yandex.pay.token.presentation.main.YPayTokenActivity
import javax.inject.Inject

/**
 * Builds the Intent that starts [YPayTokenActivity] for this session: the session's key and
 * configuration, and the payment's token data, under the keys the activity's parsers read.
 */
@SessionScope
class IntentFactory @Inject constructor(
    private val sessionKey: PaymentSessionKey,
    private val config: BaseConfig,
    private val hiddenConfig: HiddenConfig?,
) {
    /**
     * Each extra is written under the key constant owned by the parser that reads it back, so both
     * sides always agree on names. A fresh Intent is built on every call, and nothing is stored
     * between calls.
     */
    fun createIntent(context: Context, tokenData: TokenData): Intent =
        Intent(context, YPayTokenActivity::class.java)
            .putExtra(TokenSessionKeyParser.SESSION_KEY_EXTRA_KEY, sessionKey)
            .putExtra(TokenConfigIntentParser.CONFIG_EXTRA_KEY, config)
            .putExtra(TokenConfigIntentParser.HIDDEN_CONFIG_EXTRA_KEY, hiddenConfig)
            .putExtra(TokenDataIntentParser.TOKEN_DATA_EXTRA_KEY, tokenData)
}
