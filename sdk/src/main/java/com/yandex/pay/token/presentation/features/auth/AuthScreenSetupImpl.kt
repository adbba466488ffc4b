/*
 * Maps auth screen outcomes to navigation in the token flow. On success, the splash feature
 * replaces the navigation chain as its new root. On failure, the flow ends through the finish
 * handler, and on cancel it goes back one step. The OAuth scope is rebuilt from a string array
 * resource on each read, and toSet() drops duplicate entries.
 */
package com.yandex.pay.token.presentation.features.auth

import android.content.Context
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.presentation.features.auth.IAuthScreenSetup
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler
import com.yandex.pay.token.presentation.navigation.api.SplashFeature
import javax.inject.Inject

internal class AuthScreenSetupImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tokenFinishHandler: TokenFinishHandler,
    private val router: FullscreenRouter,
) : IAuthScreenSetup {

    override val authScope: OAuthScope
        get() = OAuthScope(context.resources.getStringArray(R.array.yandexpay_authsdk_scopes).toSet())

    override fun onSuccessLogin() {
        router.newRootChainFlow(SplashFeature::class.java)
    }

    override fun onFailureLogin() {
        tokenFinishHandler.finish()
    }

    override fun onCancelLogin() {
        router.goBack()
    }
}
