/*
 * Reads the required PaymentSessionKey parcelable from the activity's intent. It throws
 * IllegalStateException when no extra is stored under SESSION_KEY_EXTRA_KEY.
 */
package com.yandex.pay.token.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.token.PaymentSessionKey

internal class TokenSessionKeyParser(private val activity: Activity) {

    fun getSessionKey(): PaymentSessionKey {
        return activity.intent.getParcelableExtra(SESSION_KEY_EXTRA_KEY)
            ?: error("no data provided")
    }

    // Extra keys

    companion object {
        const val SESSION_KEY_EXTRA_KEY = "session_key_extra_key"
    }
}
