/*
 * Flattens a CartDetails into one display list of CartItem entries. Cart lines come first, then
 * coupons, then seller discounts, and all of them carry the cart's single currency code.
 */
package com.yandex.pay.base.presentation.features.cart.realization.bolt.converter

import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Quantity

internal fun CartDetails.toCartItemList(): List<CartItem> {
    val currency = currencyCode
    // An item's name falls back to productId when title is null, and a missing total goes through
    // orEmpty() so the line is kept rather than dropped.
    val cartItems = cart.items.map { item ->
        CartItem.Item(
            name = item.title ?: item.productId,
            amount = Amount(item.total.orEmpty()),
            currencyCode = currency,
            quantity = Quantity(item.quantity.count),
        )
    }
    // A null coupon or discount list adds nothing, so a cart without them yields only item
    // entries.
    val couponItems = cart.coupons?.map { coupon ->
        CartItem.Coupon(
            name = coupon.description,
            amount = Amount(coupon.value),
            currencyCode = currency
        )
    } ?: emptyList()
    val sellerDiscountsItems = cart.discounts?.map { discount ->
        CartItem.Discount(
            name = discount.description,
            amount = Amount(discount.amount),
            currencyCode = currency
        )
    } ?: emptyList()
    return cartItems + couponItems + sellerDiscountsItems
}
