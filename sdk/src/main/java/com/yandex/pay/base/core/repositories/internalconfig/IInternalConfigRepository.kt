/*
 * Offers optional NFC and payment-screen experiment values of the same types as the experiments
 * repository, and either one may be null.
 */
package com.yandex.pay.base.core.repositories.internalconfig

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment

interface IInternalConfigRepository {
    val internalCardNfcOverlay: NfcExperiment?
    val internalPaymentScreenExperimentOverlay: PaymentScreenExperiment?
}
