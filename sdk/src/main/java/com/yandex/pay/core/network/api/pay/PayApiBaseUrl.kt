/*
 * A distinct type for the pay API's base URL, so it is not confused with other strings.
 */
package com.yandex.pay.core.network.api.pay

public class PayApiBaseUrl(baseUrl: String) {
    public val value: String = baseUrl
}
