/*
 * Decides whether the NFC reader feature is offered, returning true only when the hardware
 * contract reports NFC support and the NFC experiment is ENABLED. Both checks are run and reported
 * to Metrica before the combined result is returned, on the main immediate dispatcher.
 */
package com.yandex.pay.base.core.usecases.nfc

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.contracts.INfcHardWareContract
import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase
import com.yandex.pay.base.metrica.events.EventNfcReaderFeature
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class IsNfcSupportedAndRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val nfcHardWareContract: INfcHardWareContract,
    private val getNfcExperimentUseCase: GetNfcExperimentUseCase,
    private val mertica: Metrica
) : UseCase<Unit, Boolean>(dispatchers.mainImmediate) {

    override suspend fun run(params: Unit): Boolean {
        val nfcIsSupported = nfcHardWareContract.isNfcSupported()
        // Any experiment value other than ENABLED counts as off.
        val nfcExperimentEnabled = getNfcExperimentUseCase.execute(Unit) == NfcExperiment.ENABLED

        // Both events are sent even when a check is false, so each value is recorded.
        mertica.send(EventNfcReaderFeature.NfcSupported(nfcIsSupported))
        mertica.send(EventNfcReaderFeature.ExperimentEnabled(nfcExperimentEnabled))
        return nfcIsSupported && nfcExperimentEnabled
    }
}
