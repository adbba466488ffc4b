package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.models.time.TimeMark
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class Polling<T>(
    private val pollFunc: suspend () -> T,
    private val nextStep: suspend (T) -> PollingStep,
    private val pollingOptions: PollingOptions,
    private val startTimeMark: TimeMark,
) {
    /**
     * The first poll always runs; the timeout is checked only after a poll asks for a retry.
     */
    private suspend fun poll(retryCounter: Int): T {
        val result = pollFunc()
        return when (nextStep(result)) {
            PollingStep.Retry -> retry(retryCounter + 1)
            PollingStep.Done -> result
        }
    }

    // Waits for the next interval and polls again, unless the overall timeout has already passed.
    private suspend fun retry(retryCounter: Int): T {
        // With a 10s timeout and 3s interval, a poll ending at 9s still waits and polls again at
        // about 12s.
        if (startTimeMark.elapsedNow() > pollingOptions.timeout) {
            throw PollingException("Timeout reached")
        }
        delay(pollingOptions.nextInterval)
        return poll(retryCounter)
    }

    // Any failure other than cancellation, including the timeout, is returned as a failed Result.
    suspend fun poll() = kotlin.runCatching { poll(retryCounter = 0) }
        .onFailure { if (it is CancellationException) throw it }
}
