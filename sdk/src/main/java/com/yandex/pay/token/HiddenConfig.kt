/*
 * Parcelable configuration without the PublicApi mark: an optional OAuth token, session ID and
 * merchant origin, plus non-null payment-screen and NFC experiment settings.
 */
package com.yandex.pay.token

import android.os.Parcelable

import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.models.experiments.PaymentScreenExperiment

import kotlinx.parcelize.Parcelize

@Parcelize
data class HiddenConfig(
    val oAuthToken: String?,
    val sessionId: String?,
    val merchantOrigin: String?,
    val paymentScreenExperiment: PaymentScreenExperiment,
    val nfcExperiment: NfcExperiment,
) : Parcelable
