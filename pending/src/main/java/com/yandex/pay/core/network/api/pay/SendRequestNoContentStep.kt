/*
 * Sends a request whose successful response carries no content and reports the outcome as
 * Result<Unit>, reading no body on success.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException.EmptyBodyException
import com.yandex.pay.core.network.exceptions.NetworkException.YPayApiException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import kotlin.reflect.typeOf

internal suspend inline fun YPayApiImpl.sendRequestNoContent(request: Request): Result<Unit> {
    val serializer = serializer
    val networkFacade = networkFacade
    val networkName = networkName

    // Every exception thrown inside, including one from executeRequest, becomes a failed Result
    // instead of propagating.
    return runCatching {
        val response = networkFacade.executeRequest(request, networkName)

        // Only failures read the body: its error details are decoded, and a missing body throws
        // EmptyBodyException, which runCatching then turns into the failure.
        if (!response.isSuccessful) {
            throw YPayApiException(
                requestName = response.requestName,
                requestId = response.requestId,
                responseCode = response.responseCode,
                errorDetails = (serializer.decodeFromJson(
                    response.responseBody?.string() ?: throw EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    ),
                    typeOf<Payload<YPayApiErrorDetails>>()
                ) as Payload<YPayApiErrorDetails>).data,
            )
        }
    }
}
