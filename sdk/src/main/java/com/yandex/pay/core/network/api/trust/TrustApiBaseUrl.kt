/*
 * Holds the Trust API's base URL, stored exactly as given.
 */
package com.yandex.pay.core.network.api.trust

public class TrustApiBaseUrl(baseUrl: String) {
    public val value: String = baseUrl
}
