/*
 * Gives each view model a store built from the initial state and config, and a router that
 * subclasses narrow to a more specific type.
 */
package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.Router

/**
 * Base class inherited by all view models in the project.
 */
public abstract class BaseViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    storeConfig: StoreConfig,
    protected open val router: Router,
) : ViewModel(), StoreHost<STATE, SIDE_EFFECT> {

    override val store: Store<STATE, SIDE_EFFECT> = store(initialState, storeConfig)

    /**
     * BaseFragment calls this from its back-press callback; by default it goes back through the
     * router.
     */
    public open fun onBackPressed() {
        router.goBack()
    }
}
