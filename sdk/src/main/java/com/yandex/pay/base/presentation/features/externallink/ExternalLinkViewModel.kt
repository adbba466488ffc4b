/*
 * Reads the target url from the saved state when the ViewModel is constructed. It then either sets
 * the state that makes the fragment load the page or leaves the screen through the router when no
 * url is present.
 */
package com.yandex.pay.base.presentation.features.externallink

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ExternalLinkViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
) : BaseViewModel<ExternalLinkUiState, ExternalLinkSideEffect>(
    ExternalLinkUiState.Initial, storeConfig, router
) {

    init {
        initViewModel(savedStateHandle)
    }

    private fun initViewModel(savedStateHandle: SavedStateHandle) {
        intent {
            // This runs once from init, so each ViewModel instance decides between opening the url
            // and going back only at construction.
            val url: String? = savedStateHandle[EXTERNAL_LINK_HANDLE_KEY]
            if (url != null) {
                reducer { ExternalLinkUiState.OpenUrl(url) }
            } else {
                // Without a url there is nothing to load, so the screen is closed rather than left
                // blank.
                router.goBack()
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<ExternalLinkViewModel>

    companion object {
        /**
         * ExternalLinkFragment.newInstance writes the url into the fragment arguments under this
         * same key.
         */
        const val EXTERNAL_LINK_HANDLE_KEY = "url"
    }
}
