/*
 * Carries the same identifiers, currency and cart as the fuller order value, but no metadata,
 * required fields or payment methods.
 */
package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.order.CheckoutOrderId

public data class OrderDetails(
    val orderId: OrderId,
    val checkoutOrderId: CheckoutOrderId,
    val currencyCode: CurrencyCode,
    val cart: Cart,
)
