/*
 * View model for a loading screen that reuses BaseLoadingViewModel and only sets the text
 * resources. On construction it dispatches one intent whose reducer puts the add-card loading
 * title and ypay_loading_subtitle string IDs into the state. Instances come from the assisted
 * Factory exposed by CardBindingComponent.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AddCardLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    router: BottomSheetRouter
) : BaseLoadingViewModel(storeConfig, router, getUserDetailsUseCase) {
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardLoadingViewModel>

    /**
     * Kotlin runs this after the base constructor finishes, so base-class setup is done before the
     * intent is sent.
     */
    init {
        initViewModel()
    }

    private fun initViewModel() {
        initInitialState()
    }

    private fun initInitialState() {
        intent {
            // Copies the current state and changes only titleId and subTitleId. All other fields
            // keep their current values.
            reducer {
                state.copy(
                    titleId = com.yandex.pay.strings.R.string.ypay_add_card_loading_title,
                    subTitleId = com.yandex.pay.strings.R.string.ypay_loading_subtitle,
                )
            }
        }
    }
}
