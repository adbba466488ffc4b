/*
 * Shows a loading screen whose title and subtitle are fixed string resources. Construction runs
 * initViewModel, which sends one intent whose reducer writes those resource ids into the state
 * kept by BaseLoadingViewModel. The use case and the router are passed only to that base class.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ReturnVariantLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    router: FullscreenRouter
) : BaseLoadingViewModel(storeConfig, router, getUserDetailsUseCase) {
    init {
        initViewModel()
    }

    private fun initInitialState() {
        intent {
            // Copying the state keeps every other field from the base class unchanged, so only the
            // two text ids are replaced.
            reducer {
                state.copy(
                    titleId = R.string.ypay_add_card_loading_title,
                    subTitleId = R.string.ypay_loading_subtitle
                )
            }
        }
    }

    /**
     * The constructor has no assisted parameters, so Dagger fills every constructor argument from
     * the graph and the factory takes no arguments.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantLoadingViewModel>

    private fun initViewModel() {
        initInitialState()
    }
}
