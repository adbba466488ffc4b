// Stand-in for the NFC card reader (a device, not rebuilt here): this machine has no NFC adapter,
// so the reader reports itself disabled and never reads a card.
package com.yandex.pay.base.presentation.features.nfc.tools

import androidx.lifecycle.DefaultLifecycleObserver
import com.yandex.pay.base.presentation.features.nfc.NfcResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

class NfcController : DefaultLifecycleObserver {
    private val state = MutableStateFlow<NfcScanState>(NfcScanState.Idle)

    fun startNfcReaderSession() {
        state.value = NfcScanState.Disabled
    }

    fun getState(): StateFlow<NfcScanState> = state

    fun getNewCardIncome(): Flow<NfcResult> = emptyFlow()
}
