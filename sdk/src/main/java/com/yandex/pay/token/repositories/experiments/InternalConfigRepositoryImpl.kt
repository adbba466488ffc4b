/*
 * Exposes optional experiment overrides taken from HiddenConfig; when no config is injected, both
 * overlays are null.
 */
package com.yandex.pay.token.repositories.experiments

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment
import com.yandex.pay.base.core.repositories.internalconfig.IInternalConfigRepository
import com.yandex.pay.token.HiddenConfig
import javax.inject.Inject

internal class InternalConfigRepositoryImpl @Inject constructor(
    private val config: HiddenConfig?,
) : IInternalConfigRepository {
    /**
     * Read once at construction, so later changes to the config object are not seen.
     */
    override val internalPaymentScreenExperimentOverlay: PaymentScreenExperiment? = config?.paymentScreenExperiment
    override val internalCardNfcOverlay: NfcExperiment? = config?.nfcExperiment
}
