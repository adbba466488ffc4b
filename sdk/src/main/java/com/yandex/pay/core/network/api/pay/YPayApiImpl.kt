/*
 * Implements the pay API by turning each call into a Request, sending it through networkFacade
 * with the Pay network name, and decoding the JSON body, which is wrapped in Payload, into the
 * expected DTO. Every overridden method ends in executeRequest. That helper times the work, logs
 * the request with its Result and duration, and hands the Result back. Errors are caught by
 * runCatching and returned as failed Results instead of being thrown. Calls that return data use
 * sendRequest or an inline block of the same shape, and calls with no content use
 * sendRequestNoContent. Transaction checks poll through sendPollingRequest, and card sync repeats
 * the whole request through syncCardWithAttempts.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.ButtonCashbackDto
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.CreateResponseDto
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.UserCardsDto
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.SyncUserCardRequest
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.split.GetSplitPlansRequest
import com.yandex.pay.core.network.request.transaction.CheckTransactionRequest
import com.yandex.pay.core.network.request.transaction.CreateRequest
import com.yandex.pay.core.network.request.transaction.GetMerchantIdByUrlRequest
import com.yandex.pay.core.network.request.transaction.GetOrderByUrlRequest
import com.yandex.pay.core.network.request.transaction.RenderRequest
import com.yandex.pay.core.network.request.transaction.SessionBindingRequest
import com.yandex.pay.core.network.request.transaction.StartTransactionRequest
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.GetUserCardsRequest
import com.yandex.pay.core.network.request.user.GetUserContactRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.GetUserInfoRequest
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.core.network.utils.markNow
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import javax.inject.Inject

/**
 * Gets its dependencies by constructor injection and keeps no mutable state, so its calls don't
 * rely on each other or on any call order.
 */
internal class YPayApiImpl @Inject constructor(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
    private val pollingOptions: PollingOptions,
    private val serializer: Serializer,
) : YPayApi {

    /**
     * This value is passed to every networkFacade.executeRequest call in this class, so all
     * requests here go to the same network.
     */
    private val networkName: NetworkName = NetworkName.Pay

    private companion object {
        /**
         * syncCardWithAttempts retries after a failure while the count is above zero, so 3 allows
         * up to four sends: tries with 3, 2 and 1 fail and retry, and a failure with 0 is
         * returned.
         */
        private const val ATTEMPTS_COUNT: Int = 3
    }

    /**
     * Throwing form of a single request, used inside the polling loop where each response must be
     * inspected before deciding to repeat. A missing body is an EmptyBodyException even when the
     * status is successful. reified is required because the Payload type argument must be known
     * when decoding.
     */
    private suspend inline fun <reified T> getResponseFor(request: Request): T {
        val response = networkFacade.executeRequest(request, networkName)
        val body = response.responseBody
            ?: throw NetworkException.EmptyBodyException(
                requestName = response.requestName,
                requestId = response.requestId,
            )

        // ResponseBody.string() consumes the OkHttp body, so each branch reads it exactly once. A
        // non-successful status is decoded as error details and turned into YPayApiException
        // carrying the HTTP code.
        if (response.isSuccessful) {
            val payload = serializer.decodeFromJson<Payload<T>>(body.string())
            return payload.data
        } else {
            val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
            val errorDetails = errorPayload.data

            throw NetworkException.YPayApiException(
                requestName = response.requestName,
                requestId = response.requestId,
                code = response.responseCode,
                details = errorDetails,
            )
        }
    }

    /**
     * Reads and consumes the whole body, then unwraps the data field of the Payload envelope. It
     * can be called only once per body.
     */
    private inline fun <reified T> ResponseBody.dataFromResponseBody(): T {
        return serializer.decodeFromJson<Payload<T>>(string()).data
    }

    // Runs the block and logs the request together with its result and duration.
    private suspend fun <T> executeRequest(
        request: Request,
        block: suspend (Request) -> Result<T>,
    ): Result<T> {
        // The mark is taken before the block runs, so the logged duration includes every polling
        // round, every delay and the time spent decoding.
        val mark = markNow()
        val result = block(request)
        val timedValue = TimedValue(result, mark.elapsedNow())
        // The Result is logged whether it succeeded or failed. This works because every block
        // passed in here catches its own exceptions with runCatching.
        requestsLogger.log(request, timedValue.value, timedValue.duration)
        return timedValue.value
    }

    /**
     * Unlike getResponseFor, a successful status returns at once and the body is never read, so an
     * empty body is fine. A failure with a body becomes YPayApiException, and a failure with no
     * body becomes EmptyBodyException.
     */
    private suspend fun getNoContentResponseFor(request: Request) {
        val response = networkFacade.executeRequest(request, networkName)
        val body = response.responseBody
        if (response.isSuccessful) {
            return
        } else if (body != null) {
            val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
            val errorDetails = errorPayload.data

            throw NetworkException.YPayApiException(
                requestName = response.requestName,
                requestId = response.requestId,
                code = response.responseCode,
                details = errorDetails,
            )
        } else {
            throw NetworkException.EmptyBodyException(
                requestName = response.requestName,
                requestId = response.requestId,
            )
        }
    }

    /**
     * T must be reified for getResponseFor<T>. The handler is noinline because it is captured
     * inside the block lambda rather than called directly.
     */
    private suspend inline fun <reified T> sendPollingRequest(
        request: Request,
        noinline nextPollingStep: suspend (T) -> PollingStep
    ): Result<T> {
        // Repeats the request while the handler asks to keep polling.
        val block: suspend (Request) -> Result<T> = {
            runCatching {
                // The first request is sent with no delay, and the handler is asked after every
                // response. Example: if the handler answers Retry, Retry and then any other step,
                // three requests and two delays happen and the third response is returned.
                var data = getResponseFor<T>(it)
                while (nextPollingStep(data) == PollingStep.Retry) {
                    // nextInterval is read again before each wait. An exception from any round
                    // ends polling, and runCatching turns it into a failed Result.
                    delay(pollingOptions.nextInterval)
                    data = getResponseFor<T>(it)
                }
                data
            }
        }
        return executeRequest(request, block)
    }

    /**
     * Same decoding rules as getResponseFor, but wrapped in runCatching and logged through
     * executeRequest. The lambda parameter shadows the outer request, which is the same object
     * executeRequest passes in.
     */
    private suspend inline fun <reified T> sendRequest(request: Request): Result<T> {
        val block: suspend (Request) -> Result<T> = { request ->
            runCatching {
                val response = networkFacade.executeRequest(request, networkName)
                val body = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                if (response.isSuccessful) {
                    body.dataFromResponseBody<T>()
                } else {
                    val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                    val errorDetails = errorPayload.data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = errorDetails,
                    )
                }
            }
        }
        return executeRequest(request, block)
    }

    /**
     * Logged and wrapped like sendRequest. A successful call yields Result<Unit> no matter what
     * the response body holds.
     */
    private suspend fun sendRequestNoContent(request: Request): Result<Unit> =
        executeRequest(request) { runCatching { getNoContentResponseFor(it) } }

    // Retries a failed sync while attempts are left.
    private suspend fun syncCardWithAttempts(
        request: SyncUserCardRequest,
        attemptsCount: Int
    ): Result<UserCardDto> {
        // Each attempt goes through its own executeRequest call, so every try is logged on its own
        // with its own duration.
        val result = executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val body = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                if (response.isSuccessful) {
                    body.dataFromResponseBody<UserCardDto>()
                } else {
                    val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                    val errorDetails = errorPayload.data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = errorDetails,
                    )
                }
            }
        }
        // Returns the first success or the last failure. A count of zero or less stops after a
        // single send, so recursion depth is bounded by the starting count.
        if (result.isSuccess || attemptsCount <= 0) {
            return result
        }
        return syncCardWithAttempts(request, attemptsCount - 1)
    }

    /**
     * Combines the order id and the binding DTO into one request. Success needs no response body.
     */
    override suspend fun bindSession(checkoutOrderId: String, request: SessionBindingRequestDto): Result<Unit> {
        val bindingRequest = SessionBindingRequest(checkoutOrderId, request)
        return sendRequestNoContent(bindingRequest)
    }

    /**
     * pollingHandler sees each decoded response and decides whether to fetch again. The Result
     * holds the last response it saw, or the first error.
     */
    override suspend fun checkTransaction(
        transactionId: String,
        pollingHandler: suspend (response: CheckTrxResponseDto) -> PollingStep
    ): Result<CheckTrxResponseDto> {
        val request = CheckTransactionRequest(transactionId)
        return sendPollingRequest(request, pollingHandler)
    }

    /**
     * Takes an already built request and decodes the body inline with the same empty-body and
     * error-payload rules as sendRequest.
     */
    override suspend fun checkout(request: CheckoutRequest): Result<CheckoutResponseDto> {
        val block: suspend (Request) -> Result<CheckoutResponseDto> = {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val body = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                if (response.isSuccessful) {
                    body.dataFromResponseBody<CheckoutResponseDto>()
                } else {
                    val errorPayload = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                    val errorDetails = errorPayload.data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = errorDetails,
                    )
                }
            }
        }
        return executeRequest(request, block)
    }

    /**
     * Wraps the DTO in CreateRequest, then decodes with the same success and error rules as
     * sendRequest.
     */
    override suspend fun create(createRequestDto: CreateRequestDto): Result<CreateResponseDto> {
        val request = CreateRequest(createRequestDto)
        val block: suspend (Request) -> Result<CreateResponseDto> = {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val body = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                if (response.isSuccessful) {
                    body.dataFromResponseBody<CreateResponseDto>()
                } else {
                    // The explicit Payload type on the variable is what lets the reified
                    // decodeFromJson infer its type argument.
                    val errorPayload: Payload<YPayApiErrorDetails> = serializer.decodeFromJson(body.string())
                    val errorDetails = errorPayload.data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = errorDetails,
                    )
                }
            }
        }
        return executeRequest(request, block)
    }

    /**
     * The caller builds the request, and the response is decoded inline into
     * ContactsUpdateResponseDto with the same rules as sendRequest.
     */
    override suspend fun createContact(request: CreateUserContactRequest): Result<ContactsUpdateResponseDto> {
        val block: suspend (Request) -> Result<ContactsUpdateResponseDto> = {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val body = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )

                if (response.isSuccessful) {
                    body.dataFromResponseBody<ContactsUpdateResponseDto>()
                } else {
                    val errorPayload: Payload<YPayApiErrorDetails> = serializer.decodeFromJson(body.string())
                    val errorDetails = errorPayload.data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        code = response.responseCode,
                        details = errorDetails,
                    )
                }
            }
        }
        return executeRequest(request, block)
    }

    override suspend fun deleteContact(request: DeleteContactRequest): Result<Unit> {
        // A successful deletion gives Unit. A failure carries YPayApiException or, when there is
        // no error body, EmptyBodyException.
        return sendRequestNoContent(request)
    }

    /**
     * The data field of the response envelope is decoded straight into a map of BankLogoDto keyed
     * by string.
     */
    override suspend fun getBankLogos(): Result<Map<String, BankLogoDto>> {
        val request = BankLogosRequest()
        return sendRequest(request)
    }

    override suspend fun getButtonCashback(merchantDataDto: MerchantDataDto): Result<ButtonCashbackDto> {
        // The merchant data travels inside ButtonCashbackRequest, and the decoded
        // ButtonCashbackDto comes back through sendRequest.
        val request = ButtonCashbackRequest(merchantDataDto)
        return sendRequest(request)
    }

    override suspend fun getCashback(cashbackRequestDto: CashbackRequestDto): Result<CashbackResponseDto> {
        // The DTO is wrapped in CashbackRequest and sent once through sendRequest, with no retry
        // or polling.
        val request = CashbackRequest(cashbackRequestDto)
        return sendRequest(request)
    }

    override suspend fun getMerchantIdByUrl(request: GetMerchantIdByUrlRequestDto): Result<GetMerchantIdResponseDto> {
        // The type parameter of sendRequest is inferred from this function's return type, which
        // decides the DTO the body is decoded into.
        val merchantIdRequest = GetMerchantIdByUrlRequest(request)
        return sendRequest(merchantIdRequest)
    }

    override suspend fun getOrderByUrl(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto> {
        // The DTO is wrapped in GetOrderByUrlRequest. A non-successful status comes back as a
        // failed Result, not as a thrown exception.
        val orderRequest = GetOrderByUrlRequest(request)
        return sendRequest(orderRequest)
    }

    override suspend fun getSplitPlans(request: SplitPlansRequestDto): Result<SplitPlansResponseDto> {
        // The DTO is wrapped in GetSplitPlansRequest, and SplitPlansResponseDto is decoded from
        // the data field of the envelope.
        val confirmRequest = GetSplitPlansRequest(request)
        return sendRequest(confirmRequest)
    }

    override suspend fun getUserCards(request: GetUserCardsRequest): Result<UserCardsDto> {
        // Request objects built by the caller are sent as they are, and the expected DTO type is
        // inferred from the declared return type.
        return sendRequest(request)
    }

    override suspend fun getUserContact(request: GetUserContactRequest): Result<ContactDto> {
        return sendRequest(request)
    }

    override suspend fun getUserContacts(request: GetUserContactsRequest): Result<ContactsResponseDto> {
        return sendRequest(request)
    }

    override suspend fun getUserInfo(request: GetUserInfoRequest): Result<UserInfoDto> {
        return sendRequest(request)
    }

    override suspend fun getUserSettings(request: GetUserSettingsRequest): Result<UserSettingsResponseDto> {
        return sendRequest(request)
    }

    override suspend fun render(renderRequestDto: RenderRequestDto): Result<RenderResponseDto> {
        // The DTO is wrapped in RenderRequest. Decoding and logging follow sendRequest.
        val request = RenderRequest(renderRequestDto)
        return sendRequest(request)
    }

    override suspend fun setUserSettings(request: SetUserSettingsRequest): Result<UserSettingsResponseDto> {
        // Returns the settings DTO from the response, decoded the same way as getUserSettings.
        return sendRequest(request)
    }

    override suspend fun startTransaction(
        checkoutOrderId: String,
        requestDto: StartTrxRequestDto
    ): Result<StartTrxResponseDto> {
        // The checkout order id and the DTO are combined into one StartTransactionRequest and sent
        // once, without polling.
        val request = StartTransactionRequest(checkoutOrderId, requestDto)
        return sendRequest(request)
    }

    override suspend fun syncCard(requestData: SyncUserCardRequestDto): Result<UserCardDto> {
        val request = SyncUserCardRequest(requestData)
        // Starts the retry chain with ATTEMPTS_COUNT, so a sync that keeps failing is sent up to
        // four times and logged once per attempt.
        return syncCardWithAttempts(request, ATTEMPTS_COUNT)
    }

    override suspend fun updateContact(request: UpdateUserContactRequest): Result<ContactsUpdateResponseDto> {
        // Returns ContactsUpdateResponseDto like createContact, but uses the shared sendRequest
        // path.
        return sendRequest(request)
    }

    override suspend fun validatePaymentSheet(request: ValidatePaymentSheetRequest): Result<Unit> {
        // Succeeds on any successful status without reading a body. Error details are decoded only
        // on failure.
        return sendRequestNoContent(request)
    }
}
