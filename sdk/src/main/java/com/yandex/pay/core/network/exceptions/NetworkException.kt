package com.yandex.pay.core.network.exceptions

import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

/**
 * Sealed with a private constructor, so only the nested classes below can extend it. Every message
 * names the request, and the server-side cases also carry requestId. Only YPayApiException keeps
 * structured data, in details.
 */
sealed class NetworkException private constructor(message: String) : Throwable(message) {

    /**
     * Произошла ошибка в процессе выполнения запроса OkHttp.
     */
    class OkHttpCommonException(requestName: String, message: String?) :
        NetworkException("Request $requestName could not be executed due to the exception in okHttp flow, message: $message")

    /**
     * Сервер вернул пустое тело ответа.
     */
    class EmptyBodyException(requestName: String, requestId: String) :
        NetworkException("Empty response body for requestName: $requestName, requestId: $requestId")

    /**
     * Сервер ответил неуспешным кодом.
     */
    class BadCodeException(requestName: String, requestId: String, code: Int) :
        NetworkException("Server responded with code $code for requestName: $requestName, requestId: $requestId")

    /**
     * Сервер ответил неуспешным кодом, тело содержит данные об ошибке.
     */
    class YPayApiException(
        requestName: String,
        requestId: String,
        code: Int,
        val details: YPayApiErrorDetails
    ) :
        NetworkException(
            "Server responded with code $code " +
                    "for requestName: $requestName, " +
                    "requestId: $requestId, " +
                    "message: ${details.message}"
        )

    /**
     * Запрос не выполнен из-за отсутствия сети.
     */
    class MissingNetworkException(requestName: String) :
        NetworkException("Request $requestName could not be executed due to the missing network")
}
