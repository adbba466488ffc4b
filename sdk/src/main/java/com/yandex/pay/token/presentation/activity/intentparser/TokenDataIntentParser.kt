/*
 * Reads the required TokenData parcelable from the activity's intent and throws
 * IllegalStateException if the extra is missing.
 */
package com.yandex.pay.token.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.token.TokenData

internal class TokenDataIntentParser(private val activity: Activity) {

    fun getTokenData(): TokenData {
        return activity.intent.getParcelableExtra(TOKEN_DATA_EXTRA_KEY)
            ?: error("no data provided")
    }

    // Extra keys

    companion object {
        /**
         * The activity reads its data only from this key.
         */
        const val TOKEN_DATA_EXTRA_KEY = "token_data_extra_key"
    }
}
