/*
 * Binds BaseNetwork to the trust API host, so requests built by the base class resolve their paths
 * against the injected TrustApiBaseUrl value.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import okhttp3.OkHttpClient

internal class TrustNetwork @Inject constructor(
    trustApiBaseUrl: TrustApiBaseUrl,
    okHttpClient: OkHttpClient,
    serializer: Serializer
) : BaseNetwork(okHttpClient, serializer) {
    override val baseUrl: String = trustApiBaseUrl.value
}
