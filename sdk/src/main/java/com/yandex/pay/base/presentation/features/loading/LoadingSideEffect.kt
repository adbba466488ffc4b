package com.yandex.pay.base.presentation.features.loading

/**
 * One-off events of the loading screen; it sends none.
 */
sealed interface LoadingSideEffect
