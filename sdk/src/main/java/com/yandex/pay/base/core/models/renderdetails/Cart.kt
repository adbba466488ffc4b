/*
 * Holds a cart's items and string total, with optional ids, coupons, discounts and measurements.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.core.network.models.renderdetails.CartId
import com.yandex.pay.core.network.models.renderdetails.ExternalId

/**
 * As a data class, two carts are equal when all their fields match.
 */
data class Cart(
    val items: List<CartItem>,
    val total: String,
    val cartId: CartId?,
    val externalId: ExternalId?,
    val coupons: List<Coupon>?,
    val discounts: List<Discount>?,
    val measurements: Measurements?
)
