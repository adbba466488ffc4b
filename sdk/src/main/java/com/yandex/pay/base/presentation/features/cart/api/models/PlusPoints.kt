package com.yandex.pay.base.presentation.features.cart.api.models

/**
 * Plus points the purchase earns.
 */
data class PlusPoints(val amount: String)
