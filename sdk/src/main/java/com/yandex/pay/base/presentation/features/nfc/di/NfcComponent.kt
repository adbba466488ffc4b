/*
 * Fragment-scoped Dagger subcomponent exposing the assisted factory that builds
 * NfcScannerViewModel.
 */
package com.yandex.pay.base.presentation.features.nfc.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * Dagger component for nfc scanner.
 */
@FragmentScope
@Subcomponent
internal interface NfcComponent {

    val viewModelFactory: NfcScannerViewModel.Factory

    /**
     * Factory through which a parent component creates this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<NfcComponent>
}
