/*
 * Configures the shared network base for the pay API, handing it the injected HTTP client, the
 * serializer and the pay API's base URL.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import okhttp3.OkHttpClient

class YPayNetwork @Inject constructor(
    payApiBaseUrl: PayApiBaseUrl,
    okHttpClient: OkHttpClient,
    serializer: Serializer,
) : BaseNetwork(
    okHttpClient = okHttpClient,
    serializer = serializer,
) {
    override val baseUrl: String = payApiBaseUrl.value
}
