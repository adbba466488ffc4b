/*
 * Reads, saves and invalidates a stored OAuth token, which may be absent (null).
 */
package com.yandex.pay.core.network.auth.repositories

import com.yandex.pay.core.network.models.auth.OAuthToken

internal interface IAuthTokenRepository {
    fun getAuthToken(): OAuthToken?
    fun saveToken(token: OAuthToken)
    fun invalidateToken()
}
