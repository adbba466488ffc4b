/*
 * Converts token-side order data into the base API's TokenData. The conversion walks down from
 * TokenData through Order to each item, then to the item's type and quantity. Payment methods,
 * currency and country reuse the converters in the sibling files.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.Order
import com.yandex.pay.token.OrderItem
import com.yandex.pay.token.OrderItemQuantity
import com.yandex.pay.token.OrderItemType
import com.yandex.pay.token.TokenData

internal fun TokenData.toBaseTokenData() = com.yandex.pay.base.api.token.TokenData(
    order = order.toBaseOrder(),
    paymentMethods = paymentMethods.map { it.toBasePaymentMethod() },
    requiredFields = requiredFields?.billingContact?.let {
        // A base RequiredFields is built only when a billing contact is present. A null
        // requiredFields or a null billingContact both give null, and only the contact's email
        // value is copied.
        com.yandex.pay.base.api.token.RequiredFields(
            billingContact = com.yandex.pay.base.api.token.RequiredBillingContact(
                email = it.email
            )
        )
    },
    currencyCode = currencyCode.toBaseCurrencyCode(),
    countryCode = countryCode.toBaseCountryCode(),
)

internal fun OrderItemQuantity.toBaseOrderItemQuantity() = com.yandex.pay.base.api.token.OrderItemQuantity(
    count = count,
    label = label
)

/**
 * A null item list stays null rather than becoming empty; the order id and amount are rewrapped
 * from their value.
 */
internal fun Order.toBaseOrder() = com.yandex.pay.base.api.token.Order(
    id = com.yandex.pay.base.api.OrderId(id.value),
    amount = com.yandex.pay.base.api.token.Amount(amount.value),
    label = label,
    items = items?.map { it.toBaseOrderItem() }
)

/**
 * A missing type or quantity stays null instead of getting a default.
 */
internal fun OrderItem.toBaseOrderItem() = com.yandex.pay.base.api.token.OrderItem(
    label = label,
    amount = com.yandex.pay.base.api.token.Amount(amount.value),
    type = type?.toBaseOrderItemType(),
    quantity = quantity?.toBaseOrderItemQuantity()
)

internal fun OrderItemType.toBaseOrderItemType() = when (this) {
    OrderItemType.Pickup -> com.yandex.pay.base.api.token.OrderItemType.Pickup
    OrderItemType.Shipping -> com.yandex.pay.base.api.token.OrderItemType.Shipping
    OrderItemType.Discount -> com.yandex.pay.base.api.token.OrderItemType.Discount
    OrderItemType.Promocode -> com.yandex.pay.base.api.token.OrderItemType.Promocode
}
