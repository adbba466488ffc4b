/*
 * Generic form of the transaction-check call: executes one request and decodes the wrapped payload
 * as any type T. Because the function is inline and T is reified, typeOf gives the decoder the
 * full Payload<T> type.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException.EmptyBodyException
import com.yandex.pay.core.network.exceptions.NetworkException.YPayApiException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import kotlin.reflect.typeOf

internal suspend inline fun <reified T : Any> YPayApiImpl.sendPollingRequest(req: Request): T {
    val serializer = serializer
    val networkFacade = networkFacade
    val networkName = networkName

    val response = networkFacade.executeRequest(req, networkName)
    // A missing body fails even for error statuses, before the status is examined.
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

    // The cast to Payload<T> is unchecked because of erasure; the type passed to the decoder is
    // what decides the decoded class.
    return (serializer.decodeFromJson(
        responseBody.string(),
        typeOf<Payload<T>>()
    ) as Payload<T>).data
}
