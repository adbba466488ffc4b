/*
 * Reads the token through a two-level cache that checks memory before SharedPreferences, and
 * writes or drops both levels together so they stay in step.
 */
package com.yandex.pay.base.data.repositories.auth

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthTokenRepository
import com.yandex.pay.core.network.models.auth.OAuthToken
import javax.inject.Inject

@SessionScope
internal class AuthTokenRepository @Inject constructor(
    private val authTokenMemoryCache: AuthTokenMemoryCache,
    private val authTokenFileCache: AuthTokenFileCache,
) : IAuthTokenRepository {

    override fun getAuthToken(): OAuthToken? {
        val token = authTokenMemoryCache.get()

        if (token != null) {
            return token
        }

        // Fall back to the persisted token and keep it in memory for later calls.
        val fileToken = authTokenFileCache.get()
        // Only a non-null file token is copied into memory. When both levels are empty, every call
        // reads the file cache again.
        fileToken?.let {
            authTokenMemoryCache.save(it)
        }

        return fileToken
    }

    override fun invalidateToken() {
        authTokenMemoryCache.drop()
        authTokenFileCache.drop()
    }

    override fun saveToken(token: OAuthToken) {
        // Memory is written first, so getAuthToken returns the new token even before the
        // preference write reaches disk.
        authTokenMemoryCache.save(token)
        authTokenFileCache.save(token)
    }
}
