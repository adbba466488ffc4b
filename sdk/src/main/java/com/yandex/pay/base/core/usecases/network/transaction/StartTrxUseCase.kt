/*
 * Starts a transaction: TransactionParams go to the injected backend use case, which yields
 * TransactionDetails through BackendMediatorUseCase.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams

/**
 * Its input is TransactionParams, while CheckTrxUseCase takes a TransactionId.
 */
internal class StartTrxUseCase(
    backendUseCase: BackendUseCase<TransactionParams, *, *, TransactionDetails>
) : BackendMediatorUseCase<TransactionParams, TransactionDetails>(backendUseCase)
