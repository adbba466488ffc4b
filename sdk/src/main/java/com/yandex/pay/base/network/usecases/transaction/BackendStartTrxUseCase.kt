/*
 * Starts a payment transaction for a checkout order and returns the new transaction's id. The
 * request step converts the browser data with BrowserDataConverter and builds the body from the
 * card id and split plan. It pairs the body with the params so the perform step can pass the
 * checkout order id to YPayApi.startTransaction. The response step keeps only the transaction id.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.network.converters.BrowserDataConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendStartTrxUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val browserDataConverter: BrowserDataConverter,
    private val api: YPayApi
) : BackendUseCase<TransactionParams,
        Pair<TransactionParams, StartTrxRequestDto>,
        StartTrxResponseDto,
        TransactionDetails>(
    dispatchers
) {

    override fun transformRequest(params: TransactionParams): Pair<TransactionParams, StartTrxRequestDto> {
        // challengeReturnPath is always sent as an empty string. splitConstructor is the
        // constructor's name when the params carry a split plan constructor, and an empty string
        // otherwise.
        return params to StartTrxRequestDto(
            cardId = params.cardId,
            browserDataDto = browserDataConverter.convert(params.browserData),
            challengeReturnPath = "",
            splitConstructor = params.splitPlanConstructor?.constructorName ?: "",
        )
    }

    override suspend fun performRequest(
        request: Pair<TransactionParams, StartTrxRequestDto>
    ): Result<StartTrxResponseDto> {
        return api.startTransaction(
            checkoutOrderId = request.first.checkoutOrderId.value,
            requestDto = request.second
        )
    }

    override fun transformResponse(response: StartTrxResponseDto): TransactionDetails {
        // The raw id is wrapped in TransactionId, the same type BackendCheckTrxUseCase takes as
        // its params.
        return TransactionDetails(transactionId = TransactionId(response.transaction.transactionId))
    }
}
