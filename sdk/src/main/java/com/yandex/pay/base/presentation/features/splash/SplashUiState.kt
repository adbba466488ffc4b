package com.yandex.pay.base.presentation.features.splash

/**
 * The splash screen shows fixed placeholders, so its state carries nothing.
 */
class SplashUiState
