/*
 * Performs one transaction-check call as a suspending function object, so polling code can invoke
 * it repeatedly. Each call executes the request through the receiver's network facade, then
 * decodes the body as either API error details or the response DTO.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException.EmptyBodyException
import com.yandex.pay.core.network.exceptions.NetworkException.YPayApiException
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import kotlin.reflect.typeOf

/**
 * Keeps the API implementation and request fixed, so each invoke sends the same Request again.
 */
internal class CheckTrxRequest(
    private val impl: YPayApiImpl,
    private val req: Request,
) : suspend () -> CheckTrxResponseDto {

    override suspend fun invoke(): CheckTrxResponseDto {
        val serializer = impl.serializer
        val networkFacade = impl.networkFacade
        val networkName = impl.networkName

        val response = networkFacade.executeRequest(req, networkName)
        // The missing-body check runs before the status check, so a failed response without a body
        // surfaces as EmptyBodyException, not YPayApiException.
        val responseBody = response.responseBody ?: throw EmptyBodyException(
            requestName = response.requestName,
            requestId = response.requestId
        )

        if (!response.isSuccessful) {
            throw YPayApiException(
                requestName = response.requestName,
                requestId = response.requestId,
                responseCode = response.responseCode,
                errorDetails = (serializer.decodeFromJson(
                    responseBody.string(),
                    typeOf<Payload<YPayApiErrorDetails>>()
                ) as Payload<YPayApiErrorDetails>).data,
            )
        }

        // Only successful responses reach here; the payload wrapper is unwrapped and its data
        // returned.
        return (serializer.decodeFromJson(
            responseBody.string(),
            typeOf<Payload<CheckTrxResponseDto>>()
        ) as Payload<CheckTrxResponseDto>).data
    }
}
