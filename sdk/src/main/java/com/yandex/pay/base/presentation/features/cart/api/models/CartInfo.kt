/*
 * Immutable cart snapshot holding merchant, total amount, currency, line items and optional plus
 * points.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.CurrencyCode

data class CartInfo(
    val merchant: Merchant,
    val amount: Amount,
    val currencyCode: CurrencyCode,
    val items: List<CartItem>,
    val plusPoints: PlusPoints?,
)
