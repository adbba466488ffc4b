/*
 * Checks a transaction by TransactionId, yielding TransactionState; unlike the backend mediators
 * nearby, it forwards IFlowUseCase to a FlowUseCase by interface delegation.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.IFlowUseCase
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.models.transaction.TransactionId

/**
 * The constructor requires a FlowUseCase, yet callers see only the IFlowUseCase members.
 */
internal class CheckTrxUseCase(
    actualUseCase: FlowUseCase<TransactionId, TransactionState>
) : IFlowUseCase<TransactionId, TransactionState> by actualUseCase
