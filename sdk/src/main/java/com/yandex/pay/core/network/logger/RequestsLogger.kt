/*
 * Contract for reporting a request together with its result and duration.
 */
package com.yandex.pay.core.network.logger

import com.yandex.pay.core.network.request.Request

import kotlin.time.Duration

internal interface RequestsLogger {
    fun log(request: Request, responseResult: Result<*>, requestDuration: Duration)
}
