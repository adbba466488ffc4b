package com.yandex.pay.base.presentation.features.cart.api.models

/**
 * The shop the cart belongs to.
 */
data class Merchant(val name: String)
