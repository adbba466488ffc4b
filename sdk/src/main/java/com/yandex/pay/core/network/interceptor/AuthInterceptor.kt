/*
 * Adds an OAuth authorization header to every outgoing OkHttp request, using the token from the
 * auth facade; while the token state is empty, the request is not sent and fails with an
 * IOException.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.common.Header

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor @Inject constructor(
    private val authFacade: IAuthFacade
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The state is read on every request, so a token change takes effect from the next call.
        when (val tokenState = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Authorized -> {
                val newRequest = chain.request().newBuilder()
                    .addHeader(Header.Authorization.value, "$AUTHORIZATION_HEADER_PREFIX ${tokenState.token.value}")
                    .build()
                return chain.proceed(newRequest)
            }
            is IAuthFacade.TokenState.Empty -> throw IOException("empty oauth token")
        }
    }

    private companion object {
        const val AUTHORIZATION_HEADER_PREFIX = "OAuth"
    }
}
