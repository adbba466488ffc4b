/*
 * Picks TrustAllSSLContextCreator when trustAll is true, otherwise NoOpSSLContextCreator, which
 * leaves the builder unchanged.
 */
@file:JvmName("SSLContextCreatorKt")

package com.yandex.pay.core.network.ssl

internal fun createSSLContentCreator(
    trustAll: Boolean
): SSLContextCreator {
    return if (trustAll) {
        TrustAllSSLContextCreator()
    } else {
        // Use default conditions for OkHttp
        NoOpSSLContextCreator()
    }
}
