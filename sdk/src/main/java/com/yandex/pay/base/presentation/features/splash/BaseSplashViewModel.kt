/*
 * Loads data through a subclass hook and then passes it to a subclass navigation hook, but never
 * sooner than a fixed minimum splash time. The work starts from init as one store intent, so
 * subclasses need no separate start call.
 */
package com.yandex.pay.base.presentation.features.splash

import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

public abstract class BaseSplashViewModel<DATA>(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
) : BaseViewModel<SplashUiState, SplashSideEffect>(
    initialState = SplashUiState(),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        initViewModel()
    }

    private fun initViewModel() {
        intent {
            // Inside coroutineScope, a failure in preloading cancels the delay and propagates out,
            // so navigateToNextFlow is not reached.
            coroutineScope {
                // Preloading runs alongside a minimum splash display time; both must finish before navigating.
                val preloading = async { preloadRequiredData() }
                val minPreloadingTime = async { delay(AFTER_PRELOAD_DELAY) }

                // If preloading takes 300 ms, navigation still waits until 800 ms; if it takes
                // 1200 ms, the delay has already finished.
                val data = preloading.await()
                minPreloadingTime.await()

                navigateToNextFlow(data)
            }
        }
    }

    protected abstract suspend fun preloadRequiredData(): DATA

    protected abstract suspend fun navigateToNextFlow(data: DATA)

    private companion object {

        @Deprecated("Minimum splash display time")
        const val AFTER_PRELOAD_DELAY = 800L
    }
}
