/*
 * Polls the transaction check: wraps the request in CheckTrxRequest and hands it, the caller's
 * step callback and the receiver's polling options to startPolling.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.Request

internal suspend fun YPayApiImpl.pollingStep(
    request: Request,
    nextPollingStep: suspend (CheckTrxResponseDto) -> Boolean,
): Result<CheckTrxResponseDto> {
    return startPolling(
        CheckTrxRequest(this, request),
        nextPollingStep,
        pollingOptions,
    )
}
