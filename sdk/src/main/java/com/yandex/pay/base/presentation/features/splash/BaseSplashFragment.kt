package com.yandex.pay.base.presentation.features.splash

import com.yandex.pay.base.R
import com.yandex.pay.core.mvi.BaseFragment

/**
 * The splash screen: shimmering placeholders while its view model preloads the data of the next
 * screen.
 */
abstract class BaseSplashFragment<DATA> : BaseFragment<SplashUiState, SplashSideEffect>(R.layout.ypay_fragment_splash) {
    abstract override val viewModel: BaseSplashViewModel<DATA>
}
