package com.yandex.pay.base.core.usecases.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.core.network.models.auth.OAuthToken
import javax.inject.Inject
import javax.inject.Provider

/**
 * Opens the sign-in SDK's login screen for the given scopes and returns the token it grants, or
 * null when the user cancels.
 */
class AuthResultContract @Inject constructor(
    private val authSdkProvider: Provider<YandexAuthSdk>,
) : ActivityResultContract<OAuthScope, Result<OAuthToken?>>() {

    override fun createIntent(context: Context, input: OAuthScope): Intent =
        authSdkProvider.get().createLoginIntent(input.value)

    override fun parseResult(resultCode: Int, intent: Intent?): Result<OAuthToken?> = runCatching {
        authSdkProvider.get().extractToken(resultCode, intent)?.let { OAuthToken(it.value) }
    }
}
