/*
 * Sends card-binding requests to the Trust network and returns each outcome as a Result. Each
 * public call builds a request object from the OAuth token value, the service token and the DTO.
 * It then runs that request inside executeRequest, which times the work and passes the request,
 * result and duration to the requests logger. getResponseFor makes the network call and decodes
 * the JSON body into the reified type. The check call repeats that fetch through startPolling,
 * where the caller's handler picks each next polling step.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.auth.OAuthToken
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.CheckCardBindingRequest
import com.yandex.pay.core.network.request.cardbinding.NewCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.utils.markNow

import okhttp3.ResponseBody

import javax.inject.Inject

import kotlin.reflect.typeOf

internal class TrustApiImpl @Inject constructor(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
    private val serializer: Serializer,
    private val pollingOptions: PollingOptions,
) : TrustApi {

    /**
     * Every call sent through networkFacade from this class is tagged with this network.
     */
    private val networkName = NetworkName.Trust

    /**
     * string() reads the whole body, and typeOf<T>() keeps generic type arguments so the
     * serializer can decode parameterized types.
     */
    private inline fun <reified T> ResponseBody.dataFromResponse(): T =
        serializer.decodeFromJson(this.string(), typeOf<T>())

    // Runs the request block, measures its duration and logs the result
    private suspend fun <T> Request.executeRequest(
        block: suspend (Request) -> Result<T>,
    ): Result<T> {
        // The mark is taken before block runs, so the logged duration covers every polling round
        // plus decoding, not just one HTTP call.
        val mark: TimeMark = markNow()
        val timedValue = TimedValue(block(this), mark.elapsedNow())
        // This line is reached only when block returns; newCardBinding wraps its call in
        // runCatching so that errors arrive here as a failed Result and still get logged.
        requestsLogger.log(this, timedValue.value, timedValue.duration)
        return timedValue.value
    }

    private suspend inline fun <reified T> Request.getResponseFor(): T {
        val response = networkFacade.executeRequest(this, networkName)
        // A missing body fails even on a success code. Because it is checked before the status, an
        // error response with no body gives EmptyBodyException rather than BadCodeException.
        val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
            response.requestName,
            response.requestId,
        )
        if (response.isSuccessful) {
            return body.dataFromResponse()
        } else {
            // The body is closed here because it will not be read; on success, string() consumes
            // it.
            body.close()
            throw NetworkException.BadCodeException(
                response.requestName,
                response.requestId,
                response.responseCode,
            )
        }
    }

    /**
     * nextPollingStep is noinline because it is handed on to startPolling as a value rather than
     * called in place.
     */
    private suspend inline fun <reified T> Request.sendPollingRequest(
        noinline nextPollingStep: suspend (T) -> PollingStep,
    ): Result<T> = executeRequest {
        startPolling(
            pollFunc = { getResponseFor<T>() },
            nextStep = nextPollingStep,
            options = pollingOptions,
        )
    }

    override suspend fun checkCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: CheckCardBindingRequestDto,
        handler: suspend (CheckCardBindingResponseDto) -> PollingStep,
    ): Result<CheckCardBindingResponseDto> {

        val checkRequest = CheckCardBindingRequest(
            checkCardBindingRequest = request,
            oAuthToken = oauthToken.value,
            serviceToken = serviceToken,
        )
        return checkRequest.sendPollingRequest(handler)
    }

    override suspend fun newCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: NewCardBindingRequestDto,
    ): Result<NewCardBindingResponseDto> {

        val bindingRequest = NewCardBindingRequest(
            cardBindingDto = request,
            oAuthToken = oauthToken.value,
            serviceToken = serviceToken,
        )

        // This is one request with no polling.
        return bindingRequest.executeRequest { runCatching { bindingRequest.getResponseFor<NewCardBindingResponseDto>() } }
    }
}
