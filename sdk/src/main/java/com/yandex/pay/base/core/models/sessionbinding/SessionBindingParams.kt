/*
 * Pairs a checkout order id with a payment method type; both are non-null and compared by value.
 */
package com.yandex.pay.base.core.models.sessionbinding

import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

public data class SessionBindingParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethod: PaymentMethodType
)
