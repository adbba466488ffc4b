package com.yandex.pay.base.presentation.features.cart.api.models

/**
 * How many of an item the cart holds, as shown.
 */
data class Quantity(val value: String)
