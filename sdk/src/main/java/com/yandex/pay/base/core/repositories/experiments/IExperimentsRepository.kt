/*
 * Exposes the NFC and payment-screen experiment values as plain properties, read synchronously
 * rather than collected as flows.
 */
package com.yandex.pay.base.core.repositories.experiments

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment

interface IExperimentsRepository {
    val nfcExperiment: NfcExperiment
    val paymentScreenExperiment: PaymentScreenExperiment
}
