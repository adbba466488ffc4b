/*
 * Lets an implementation adjust an OkHttp builder's TLS setup and return the builder to use.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient

interface SSLContextCreator {

    fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
