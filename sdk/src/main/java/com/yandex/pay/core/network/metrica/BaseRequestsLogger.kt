/*
 * Turns each logged request result into one metrics event sent through Metrica. Successes and
 * failures get different event names, and failures also carry the error message.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.request.Request

import javax.inject.Inject

import kotlin.time.Duration

internal class BaseRequestsLogger @Inject constructor(
    private val metrica: Metrica,
) : RequestsLogger {
    override fun log(request: Request, responseResult: Result<*>, requestDuration: Duration) {
        // A Result is either a success or a failure, so exactly one of these two branches sends an
        // event per call.
        if (responseResult.isSuccess) sendSuccessEvent(request, requestDuration)
        responseResult.exceptionOrNull()?.let {
            sendErrorEvent(request, requestDuration, it)
        }
    }

    private fun sendSuccessEvent(request: Request, requestDuration: Duration) {
        val event = RequestEvent(
            name = EVENT_PREFIX + request.requestName,
            additionalParams = createEventParams(request, requestDuration)
        )
        metrica.send(event)
    }

    private fun sendErrorEvent(request: Request, requestDuration: Duration, error: Throwable) {
        val event = RequestEvent(
            name = EVENT_PREFIX + request.requestName + EVENT_FAILURE_POSTFIX,
            additionalParams = createEventParams(request, requestDuration).toMutableMap().apply {
                // A null exception message is stored as an empty string, since the parameters hold
                // only non-null strings.
                put(ERROR_MESSAGE_KEY, error.message.orEmpty())
            }
        )
        metrica.send(event)
    }

    private fun createEventParams(
        request: Request,
        requestDuration: Duration,
    ): Map<String, String> {
        return mapOf(
            EVENT_NAME_KEY to request.requestName,
            TIMESTAMP_KEY to System.currentTimeMillis().toString(),
            TIME_SPAN_KEY to requestDuration.inWholeMilliseconds.toString(),
        )
    }

    private companion object {
        private const val EVENT_PREFIX = "network_"
        private const val EVENT_FAILURE_POSTFIX = "_failure"

        private const val EVENT_NAME_KEY = "event_name" // название запроса
        private const val TIMESTAMP_KEY = "timestamp"   // время формирования события
        private const val TIME_SPAN_KEY = "time_span"   // длительность
        private const val ERROR_MESSAGE_KEY = "error_message"   // сообщение ошибки в случае failure
    }
}
