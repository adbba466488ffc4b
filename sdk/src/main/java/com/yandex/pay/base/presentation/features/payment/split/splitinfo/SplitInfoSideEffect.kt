package com.yandex.pay.base.presentation.features.payment.split.splitinfo

/**
 * One-off events of the split info screen; it sends none.
 */
sealed interface SplitInfoSideEffect
