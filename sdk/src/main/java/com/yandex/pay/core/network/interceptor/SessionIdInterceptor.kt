package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.models.session.SessionId
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the payment session's id with every request.
 */
internal class SessionIdInterceptor @Inject constructor(
    private val sessionId: SessionId,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader(Header.SessionId.value, sessionId.value)
            .build()
        return chain.proceed(request)
    }
}
