/*
 * A distinct type for the mobile payment API's base URL, so it is not confused with other strings.
 */
package com.yandex.pay.core.network.api.mobpayment

public class MobilePaymentApiBaseUrl(baseUrl: String) {
    public val value: String = baseUrl
}
