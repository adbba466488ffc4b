/*
 * Starts every loading screen with an empty LoadingState and, once constructed, collects user
 * details to fill in the avatar. This class never sets the title and subtitle ids.
 */
package com.yandex.pay.base.presentation.features.loading

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.mvi.components.StoreConfig

public abstract class BaseLoadingViewModel(
    storeConfig: StoreConfig,
    router: Router,
    private val getUserDetailsUseCase: GetUserDetailsUseCase
) : BaseViewModel<LoadingState, LoadingSideEffect>(
    initialState = LoadingState(),
    storeConfig = storeConfig,
    router = router
) {

    init {
        observeUserDetails()
    }

    /**
     * Each emitted user replaces only avatarDrawable. A null user or avatar sets it to null, so
     * the fragment shows the placeholder.
     */
    private fun observeUserDetails() = intent {
        getUserDetailsUseCase.execute().collect { user ->
            reducer {
                state.copy(
                    avatarDrawable = user?.avatar?.image
                )
            }
        }
    }
}
