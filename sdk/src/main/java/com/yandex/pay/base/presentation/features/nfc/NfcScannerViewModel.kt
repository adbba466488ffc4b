/*
 * Reports NFC scanner screen events to analytics and handles routing for them: each user or scan
 * event sends a metric, and the exit events also navigate back.
 */
package com.yandex.pay.base.presentation.features.nfc

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.metrica.events.EventNfcReaderFeature
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class NfcScannerViewModel @AssistedInject constructor(
    private val router: FullscreenRouter,
    private val metrica: Metrica,
) : ViewModel() {

    /**
     * Null until the first adapter-state update; afterwards it holds that first value and is never
     * updated again.
     */
    var isEnabled: Boolean? = null

    /**
     * The opening metric is sent once per ViewModel instance, at construction.
     */
    init {
        metrica.send(EventNfcReaderFeature.NfcScannerOpened)
    }

    fun onBackPressed() {
        router.goBack()
        metrica.send(EventNfcReaderFeature.CancelScanByNavigation)
    }

    fun onEnterManuallyRequest() {
        metrica.send(EventNfcReaderFeature.CancelScanByButton)
        router.goBack()
    }

    fun onOpenNfcSettings() {
        metrica.send(EventNfcReaderFeature.LeaveToSettings)
    }

    fun onScanComplete() {
        metrica.send(EventNfcReaderFeature.SuccessScan)
        router.goBack()
    }

    fun onScanInProgressState() {
        metrica.send(EventNfcReaderFeature.CardDetected)
    }

    /**
     * Example: updates false then true send NfcAdapterEnabledAtStart(false), then
     * NfcAdapterTurnOn; a first update of true sends only the start event.
     */
    fun onUpdateEnableState(isEnabled: Boolean) {
        if (this.isEnabled == false && isEnabled) metrica.send(EventNfcReaderFeature.NfcAdapterTurnOn)
        if (this.isEnabled == null) {
            this.isEnabled = isEnabled
            metrica.send(EventNfcReaderFeature.NfcAdapterEnabledAtStart(isEnabled))
        }
    }

    /**
     * Assisted factory with no extra arguments; Dagger generates the implementation.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NfcScannerViewModel>
}
