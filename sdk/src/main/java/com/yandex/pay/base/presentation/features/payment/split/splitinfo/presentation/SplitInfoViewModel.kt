/*
 * Holds the split info screen's state and turns its two user actions into router navigation: going
 * back, or launching the external link flow with a fixed address. It starts from a default
 * SplitInfoUiState and does not change that state in this class. The SavedStateHandle arrives
 * through the assisted factory when the fragment creates the view model.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * ViewModel for split info screen.
 */
internal class SplitInfoViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<SplitInfoUiState, SplitInfoSideEffect>(SplitInfoUiState(), storeConfig, router) {

    /**
     * Closes split info screen.
     */
    fun close() {
        // Leaves the screen through the router handed to the base class.
        router.goBack()
    }

    /**
     * Opens [SPLIT_INFO_LINK] link.
     */
    fun openSplitLink() {
        // The address is passed as the ExternalLinkFeature flow's argument, so that flow decides
        // how the link is actually opened.
        router.navToFlow(ExternalLinkFeature::class.java, SPLIT_INFO_LINK)
    }

    /**
     * Factory for split info view model.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<SplitInfoViewModel>

    companion object {
        /**
         * The one fixed address the link button opens.
         */
        private const val SPLIT_INFO_LINK = "https://split.yandex.ru"
    }
}
