/*
 * Describes one cart line, with its prices held as strings.
 */
package com.yandex.pay.base.core.models.renderdetails

/**
 * Callers must pass total, even as null, because it has no default.
 */
class CartItem(
    val productId: String,
    val quantity: CartItemQuantity,
    val type: String? = null,
    val title: String? = null,
    val total: String?,
    val subtotal: String? = null,
    val discountedUnitPrice: String? = null,
    val unitPrice: String? = null,
    val measurements: Measurements? = null,
    val receipt: Receipt? = null
)
