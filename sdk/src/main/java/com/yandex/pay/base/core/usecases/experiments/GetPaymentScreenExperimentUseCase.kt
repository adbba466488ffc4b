/*
 * Returns the repository's payment screen experiment through an internal use case that takes Unit
 * and hands the main-immediate dispatcher to the UseCase base.
 */
package com.yandex.pay.base.core.usecases.experiments

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class GetPaymentScreenExperimentUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val experimentsRepository: IExperimentsRepository
) : UseCase<Unit, PaymentScreenExperiment>(dispatchers.mainImmediate) {

    /**
     * The value is fetched from the repository on each run, and this class stores nothing.
     */
    override suspend fun run(params: Unit): PaymentScreenExperiment =
        experimentsRepository.paymentScreenExperiment
}
