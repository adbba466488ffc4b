package com.yandex.pay.base.presentation.features.nfc.tools

/**
 * What the NFC reader is doing: off, waiting for a card, reading one, or not started.
 */
sealed interface NfcScanState {
    object Disabled : NfcScanState
    object Enabled : NfcScanState
    object Idle : NfcScanState
    object ScanInProgress : NfcScanState
}
