package com.yandex.pay.base.presentation.features.cart.impl.presentation

/**
 * One-off events of the cart screen; it sends none.
 */
sealed interface CartSideEffect
