package com.yandex.pay.base.presentation.features.splash

/**
 * One-off events of the splash screen; it sends none.
 */
sealed interface SplashSideEffect
