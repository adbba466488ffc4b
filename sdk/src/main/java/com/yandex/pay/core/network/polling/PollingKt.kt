/*
 * Starts polling with a start mark taken at call time, returning the poll's Result.
 */
@file:JvmName("PollingKt")

package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.utils.markNow

suspend fun <T> startPolling(
    pollFunc: suspend () -> T,
    nextStep: suspend (T) -> PollingStep,
    options: PollingOptions,
): Result<T> {
    return Polling(pollFunc, nextStep, options, markNow()).poll()
}
