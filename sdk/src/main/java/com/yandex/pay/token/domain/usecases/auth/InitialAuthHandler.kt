/*
 * Runs the first login of a session from an OAuth token given in the hidden config. The handler is
 * scoped to the session, and its work runs on the app coroutine scope.
 */
package com.yandex.pay.token.domain.usecases.auth

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.auth.OAuthToken
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.token.HiddenConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

@SessionScope
internal class InitialAuthHandler @Inject constructor(
    private val coroutineScopes: CoroutineScopes,
    private val hiddenConfig: HiddenConfig?,
    private val authFacade: IAuthFacade,
) {
    /**
     * Returns at once; authorization runs on appScope, so it is not cancelled when the session
     * ends. Nothing happens if the hidden config or its oAuthToken is null.
     */
    fun handleInitialAuth() {
        coroutineScopes.appScope.launch {
            hiddenConfig?.oAuthToken?.let { oAuthToken ->
                authFacade.authorize(
                    token = OAuthToken(oAuthToken),
                )
            }
        }
    }
}
