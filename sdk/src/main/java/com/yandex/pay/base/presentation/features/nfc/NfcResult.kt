/*
 * Card number and date from an NFC scan, parcelable for fragment-result bundles.
 */
package com.yandex.pay.base.presentation.features.nfc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NfcResult(
    val cardNumber: String,
    val date: String
) : Parcelable
