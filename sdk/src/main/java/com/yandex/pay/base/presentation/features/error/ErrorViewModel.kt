/*
 * Holds no screen state or effects, since both are Unit. It only forwards its injected store
 * config and fullscreen router to BaseViewModel, starting from the Unit state.
 */
package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ErrorViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<Unit, Unit>(
    initialState = Unit,
    storeConfig = storeConfig,
    router = router,
) {

    /**
     * Dagger generates this factory, and it takes no extra arguments because no constructor
     * parameter is assisted.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ErrorViewModel>
}
