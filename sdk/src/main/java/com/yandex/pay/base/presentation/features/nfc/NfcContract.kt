/*
 * Fragment-result keys and a listener helper that deliver scanned NfcResult values to a fragment.
 */
package com.yandex.pay.base.presentation.features.nfc

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

const val NFC_FRAGMENT_BUNDLE_KEY = "nfc_fragment_bundle_key"

internal const val NFC_FRAGMENT_REQUEST_KEY = "nfc_fragment_request_key"

fun Fragment.listenNfcResult(cardDetected: (NfcResult) -> Unit) {
    // Read failures are swallowed by runCatching, and a missing parcel skips the callback.
    setFragmentResultListener(requestKey = NFC_FRAGMENT_REQUEST_KEY) { _, bundle ->
        runCatching { bundle.getParcelable<NfcResult>(NFC_FRAGMENT_BUNDLE_KEY)?.let(cardDetected) }
    }
}
