/*
 * Holds the token in a field for the lifetime of the session scope and persists nothing.
 */
package com.yandex.pay.base.data.repositories.auth

import com.yandex.pay.base.core.cache.Cache
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.auth.OAuthToken
import javax.inject.Inject

@SessionScope
internal class AuthTokenMemoryCache @Inject constructor() : Cache<OAuthToken> {

    /**
     * Volatile makes a token saved on one thread visible to readers on other threads.
     */
    @Volatile
    private var value: OAuthToken? = null

    override fun get(): OAuthToken? {
        return value
    }

    override fun save(value: OAuthToken) {
        this.value = value
    }

    override fun drop() {
        value = null
    }
}
