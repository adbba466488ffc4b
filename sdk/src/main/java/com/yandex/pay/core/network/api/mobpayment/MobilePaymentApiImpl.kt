/*
 * Sends the card binding verification call over the MobPayment network and turns the reply into a
 * Result. verifyBinding builds a VerifyCardBindingRequest and hands it to executeRequest, whose
 * block runs getResponseFor inside runCatching. Any exception on that path, such as an empty body,
 * a bad status code or a decoding error, becomes a failed Result. executeRequest logs each outcome
 * with its elapsed time.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.VerifyCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.utils.markNow

import javax.inject.Inject
import kotlin.reflect.typeOf

import okhttp3.ResponseBody

internal class MobilePaymentApiImpl @Inject constructor(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
    private val serializer: Serializer,
) : MobilePaymentApi {

    /**
     * This value is passed to NetworkFacade with each request to pick the MobPayment network.
     */
    private val networkName = NetworkName.MobPayment

    private inline fun <reified T : Any> ResponseBody.dataFromResponse(): T {
        // Reads the whole body as a string and decodes it by the reified full type of T, so type
        // arguments are kept.
        return serializer.decodeFromJson(string(), typeOf<T>())
    }

    // Runs the request block, measuring its duration for the requests log.
    private suspend fun <T> executeRequest(
        request: Request,
        block: suspend (request: Request) -> Result<T>,
    ): Result<T> {
        val mark = markNow()
        // The measured time covers both the network call and the decoding, since both run inside
        // block.
        val result = TimedValue(block(request), mark.elapsedNow())
        requestsLogger.log(request, result.value, result.duration)
        return result.value
    }

    private suspend inline fun <reified T: Any> getResponseFor(request: Request): T {
        val response = networkFacade.executeRequest(request, networkName)
        val body = requireNotNull(response.responseBody) {
            throw NetworkException.EmptyBodyException(response.requestName, response.requestId)
        }

        if (!response.isSuccessful) {
            // The body is closed before throwing here, because only the success path reads it.
            body.close()
            throw NetworkException.BadCodeException(response.requestName, response.requestId, response.responseCode)
        }

        return body.dataFromResponse()
    }

    override suspend fun verifyBinding(
        uid: String,
        oAuthToken: String,
        serviceToken: ServiceToken,
        verifyBindingRequestDto: VerifyBindingRequestDto
    ): Result<VerifyBindingResponseDto> = executeRequest(
        VerifyCardBindingRequest(
            oAuthToken = oAuthToken,
            uid = uid,
            serviceToken = serviceToken,
            verifyBindingRequestDto = verifyBindingRequestDto
        )
    ) { request ->
        runCatching {
            getResponseFor<VerifyBindingResponseDto>(request)
        }
    }
}
