/*
 * Checks a transaction's state as a cold flow that runs on the IO dispatcher. Each collection
 * creates a TrxPollingHandler bound to its own collector and passes it, with the raw transaction
 * id, to YPayApi.checkTransaction. On success this code emits nothing itself and leaves emitting
 * to the handler. A failed result is turned here into a single TransactionState.Error.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BackendCheckTrxUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val api: YPayApi
) : FlowUseCase<TransactionId, TransactionState>(coroutineDispatchers.io) {

    override fun run(params: TransactionId): Flow<TransactionState> = flow {
        val trxPollingHandler = TrxPollingHandler(this)
        api.checkTransaction(transactionId = params.value, pollingHandler = trxPollingHandler)
            .onFailure { throwable ->
                when (throwable) {
                    is NetworkException -> emit(transactionErrorMapNetworkThrowable(throwable))
                    else -> emit(TransactionState.Error(TransactionError.Other(throwable)))
                }
            }
    }
}
