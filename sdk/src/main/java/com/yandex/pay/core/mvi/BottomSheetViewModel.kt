package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

/**
 * Extension for base view model, that specifies navigation to bottom sheet fragments.
 */
public abstract class BottomSheetViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    storeConfig: StoreConfig,
    override val router: BottomSheetRouter,
) : BaseViewModel<STATE, SIDE_EFFECT>(initialState, storeConfig, router)
