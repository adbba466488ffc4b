/*
 * Holds an item's count, plus an optional availability and label, all as strings.
 */
package com.yandex.pay.base.core.models.renderdetails

data class CartItemQuantity(
    val count: String,
    val available: String? = null,
    val label: String? = null
)
