/*
 * Holds an order identifier and a checkout order identifier, with currency, cart, optional
 * metadata, required fields and the accepted payment method types, as read-only properties.
 */
package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

/**
 * Payment methods are kept in a Set, so a repeated type appears only once.
 */
public data class OrderByUrlDetails(
    val orderId: OrderId,
    val checkoutOrderId: CheckoutOrderId,
    val currencyCode: CurrencyCode,
    val cart: Cart,
    val metadata: Metadata?,
    val requiredFields: RequiredFields,
    val availablePaymentMethods: Set<PaymentMethodType>,
)
