/*
 * Lists the kinds an order item can be marked with through its nullable type.
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

@PublicApi
enum class OrderItemType {
    Pickup,
    Shipping,
    Discount,
    Promocode,
}
