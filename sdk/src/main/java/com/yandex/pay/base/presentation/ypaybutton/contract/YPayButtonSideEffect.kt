package com.yandex.pay.base.presentation.ypaybutton.contract

/**
 * One-off events of the pay button; it sends none.
 */
sealed interface YPayButtonSideEffect
