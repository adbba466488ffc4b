package com.yandex.pay.base.presentation.features.cart.api.models

/**
 * A sum of the cart as a decimal string.
 */
data class Amount(val value: String)
