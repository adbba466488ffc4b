/*
 * Converts a successful token-details response into the cart screen's CartInfo. The merchant name,
 * order total and currency are taken directly from the token data. Each order item becomes one
 * cart row chosen by its type, and the list keeps the order's item order. If there are no order
 * items, the list is empty, and if there is no cashback, plusPoints is null.
 */
package com.yandex.pay.base.presentation.features.cart.realization.token.converters

import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.models.Quantity

internal fun TokenDetailsResponse.Success.toCartInfo() = CartInfo(
    merchant = Merchant(tokenDetails.merchantData.name.value),
    amount = Amount(tokenDetails.tokenData.order.amount.value),
    currencyCode = tokenDetails.tokenData.currencyCode,
    items = tokenDetails.tokenData.order.items?.map { orderItem ->
        val amount = Amount(orderItem.amount.value)
        // Every row is given the token data's currency code, whatever the item's type.
        when (orderItem.type) {
            // Shipping rows have no name, so the item's label is not used.
            OrderItemType.Shipping -> CartItem.Shipping(
                amount = amount,
                currencyCode = tokenDetails.tokenData.currencyCode
            )

            OrderItemType.Discount -> CartItem.Discount(
                name = orderItem.label,
                amount = amount,
                currencyCode = tokenDetails.tokenData.currencyCode
            )

            // A promocode is shown as a coupon row, named by the item's label.
            OrderItemType.Promocode -> CartItem.Coupon(
                name = orderItem.label,
                amount = amount,
                currencyCode = tokenDetails.tokenData.currencyCode
            )

            // An item with no type is shown as a regular item, the same as Pickup. With no
            // quantity, the text "null" is passed on.
            OrderItemType.Pickup,
            null -> CartItem.Item(
                name = orderItem.label,
                amount = amount,
                currencyCode = tokenDetails.tokenData.currencyCode,
                quantity = Quantity(orderItem.quantity?.count.toString())
            )
        }
    }.orEmpty(), //cartItems for distinguish can be non-existed
    plusPoints = tokenDetails.cashback?.let {
        // The cashback amount is used unchanged as plus points.
        PlusPoints(it.amount)
    }
)
