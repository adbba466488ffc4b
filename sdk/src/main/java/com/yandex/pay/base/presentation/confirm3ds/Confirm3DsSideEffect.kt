package com.yandex.pay.base.presentation.confirm3ds

/**
 * One-off events of the 3-D Secure screen; it sends none.
 */
sealed interface Confirm3DsSideEffect
