/*
 * Sends one Request, suspending until its raw OkHttp Response arrives.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.request.Request
import okhttp3.Response

internal interface Network {
    suspend fun executeRequest(request: Request): Response
}
