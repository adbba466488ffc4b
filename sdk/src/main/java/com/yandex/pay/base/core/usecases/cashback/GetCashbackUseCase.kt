/*
 * Turns the cashback repository state into a stream of whole amounts, run on the io dispatcher.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository
) : FlowUseCase<Unit, Int>(dispatchers.io) {

    /**
     * Each repository emission yields one Int, so a text such as "12.5" also maps to 0.
     */
    override fun run(params: Unit): Flow<Int> {
        // Missing or unparsable amounts are reported as zero
        return cashbackRepository.stateFlow.map { cashback ->
            cashback?.amount?.toIntOrNull() ?: 0
        }
    }
}
