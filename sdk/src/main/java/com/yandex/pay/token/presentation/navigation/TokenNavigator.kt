package com.yandex.pay.token.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.token.YPayContract
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.handleAuthCommand

/**
 * The payment activity's navigator: commands move within its NavController, and finishing hands
 * the result back to the caller of [YPayContract] (an empty back stack means Cancelled).
 */
internal class TokenNavigator(
    private val settings: FullscreenNavigatorSettings,
) : FullscreenNavigatorImpl(settings) {

    override val cancelResult: Parcelable = YPayResult.Cancelled

    override fun updateCommandIfNeeded(command: FullscreenCommand): FullscreenCommand =
        handleAuthCommand(command)

    override fun finish(result: Parcelable) {
        val activity = settings.activityResolver()
        activity.setResult(
            YPayContract.PAY_RESULT_CODE,
            Intent().putExtra(YPayContract.RESULT_KEY, result),
        )
        activity.finish()
    }
}
