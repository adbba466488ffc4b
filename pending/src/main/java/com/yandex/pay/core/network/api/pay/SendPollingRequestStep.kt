/*
 * Generic pollingStep: each attempt calls sendPollingRequest<T> with the same request; noinline
 * lets the callback be passed on as a value.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.Request

internal suspend inline fun <reified T : Any> YPayApiImpl.sendPollingRequestStep(
    request: Request,
    noinline nextPollingStep: suspend (T) -> Boolean,
): Result<T> {
    return startPolling(
        { sendPollingRequest<T>(request) },
        nextPollingStep,
        pollingOptions,
    )
}
