/*
 * Classifies an order item as pickup, shipping, discount or promocode.
 */
package com.yandex.pay.base.api.token

import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
enum class OrderItemType {
    Pickup,
    Shipping,
    Discount,
    Promocode,
}
