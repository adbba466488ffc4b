/*
 * Gives BaseNetwork the base URL for the mobile payment API, and passes the OkHttp client and
 * serializer straight through.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.serializer.Serializer

import javax.inject.Inject

import okhttp3.OkHttpClient

internal class MobilePaymentNetwork @Inject constructor(
    mobilePaymentApiBaseUrl: MobilePaymentApiBaseUrl,
    okHttpClient: OkHttpClient,
    serializer: Serializer,
) : BaseNetwork(
    okHttpClient = okHttpClient,
    serializer = serializer,
) {

    /**
     * Read once at construction from the injected MobilePaymentApiBaseUrl.
     */
    override val baseUrl: String = mobilePaymentApiBaseUrl.value
}
