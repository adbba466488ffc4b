package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order the backend created.
 */
@Serializable
public class CreateOrderDetailsDto(
    @SerialName("order_id") public val orderId: String,
    @SerialName("checkout_order_id") public val checkoutOrderId: CheckoutOrderId,
    @SerialName("currency_code") public val currencyCode: CurrencyCodeDto,
    public val cart: CartDto,
)
