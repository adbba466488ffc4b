/*
 * Wraps the experiments repository's NFC experiment in a use case that takes no input and is built
 * on the main-immediate dispatcher.
 */
package com.yandex.pay.base.core.usecases.experiments

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class GetNfcExperimentUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val experimentsRepository: IExperimentsRepository
) : UseCase<Unit, NfcExperiment>(dispatchers.mainImmediate) {

    /**
     * The repository property is read on every call and nothing is cached here, so each result
     * reflects whatever the repository holds at that moment.
     */
    override suspend fun run(params: Unit): NfcExperiment = experimentsRepository.nfcExperiment
}
