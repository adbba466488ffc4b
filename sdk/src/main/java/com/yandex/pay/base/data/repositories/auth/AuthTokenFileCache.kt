/*
 * Persists the token string in SharedPreferences under a single key, and get returns null when
 * that key is absent.
 */
package com.yandex.pay.base.data.repositories.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import com.yandex.pay.base.core.cache.Cache
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.auth.OAuthToken
import javax.inject.Inject

@SessionScope
internal class AuthTokenFileCache @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : Cache<OAuthToken> {

    override fun get(): OAuthToken? = sharedPreferences.getString(TOKEN_KEY, null)?.let {
        OAuthToken(it)
    }

    /**
     * The androidx edit helper applies changes asynchronously by default, so the in-memory
     * preferences update at once and the disk write follows later.
     */
    override fun save(value: OAuthToken) = sharedPreferences.edit {
        putString(TOKEN_KEY, value.value)
    }

    override fun drop() = sharedPreferences.edit {
        remove(TOKEN_KEY)
    }

    private companion object {
        const val TOKEN_KEY = "AUTH_TOKEN"
    }
}
