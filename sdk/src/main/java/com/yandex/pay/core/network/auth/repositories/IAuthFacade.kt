/*
 * Exposes the current OAuth token as observable state, either Empty or Authorized with the token,
 * along with calls to set or clear it.
 */
package com.yandex.pay.core.network.auth.repositories

import com.yandex.pay.core.network.models.auth.OAuthToken
import kotlinx.coroutines.flow.StateFlow

interface IAuthFacade {
    val tokenState: StateFlow<TokenState>

    fun isAuthorized(): Boolean

    suspend fun authorize(token: OAuthToken)

    suspend fun logout()

    sealed interface TokenState {
        object Empty : TokenState
        data class Authorized(val token: OAuthToken) : TokenState
    }
}
