package com.yandex.pay.token

import android.content.Intent

import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand

/** The result a build without the internal sign-in flow returns when it lands there. */
internal val authFailureIntent: Intent
    get() = Intent().apply {
        putExtra("result_key", YPayResult.Failure("Unexpectedly got into internal Yandex Pay build function"))
    }

/**
 * Passes the command through unchanged, and isInternal always returns false here.
 */
internal fun handleAuthCommand(command: FullscreenCommand) = command

internal fun isInternal() = false
