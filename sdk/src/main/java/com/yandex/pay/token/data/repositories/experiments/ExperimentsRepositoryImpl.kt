/*
 * Resolves the payment screen and NFC experiment values once, at construction, from internal
 * config overlays. It falls back to fixed defaults when an overlay is null.
 */
package com.yandex.pay.token.data.repositories.experiments

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository
import com.yandex.pay.base.core.repositories.internalconfig.IInternalConfigRepository
import javax.inject.Inject

internal class ExperimentsRepositoryImpl @Inject constructor(
    internalConfigRepositoryImpl: IInternalConfigRepository
) : IExperimentsRepository {

    /**
     * Read only during construction, so an overlay changed later is not seen by this instance.
     */
    override val paymentScreenExperiment: PaymentScreenExperiment =
        internalConfigRepositoryImpl.internalPaymentScreenExperimentOverlay
            ?: PaymentScreenExperiment.DEFAULT_VARIANT

    override val nfcExperiment: NfcExperiment =
        internalConfigRepositoryImpl.internalCardNfcOverlay ?: NfcExperiment.DISABLED
}
