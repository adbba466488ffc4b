/*
 * Returns the given OkHttp builder unchanged, so the client keeps OkHttp's own default TLS
 * settings.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient

internal class NoOpSSLContextCreator : SSLContextCreator {

    override fun createSSLConfiguredClient(
        httpBuilder: OkHttpClient.Builder
    ): OkHttpClient.Builder {
        // Add nothing
        return httpBuilder
    }
}
