/*
 * Holds an order's details decoded from JSON: its available payment methods, two order ids, the
 * cart, the currency and optional metadata and required fields.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.metadata.Metadata
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "cart" and "metadata" use their property names as JSON keys. Only metadata and requiredFields
 * may be absent, and they become null; every other key is required.
 */
@Serializable
public class GetOrderByUrlDetailsDto(
    @SerialName("available_payment_methods")
    public val availablePaymentMethods: List<String>,

    @SerialName("order_id")
    public val orderId: String,

    @SerialName("checkout_order_id")
    public val checkoutOrderId: CheckoutOrderId,

    public val cart: CartDto,

    @SerialName("currency_code")
    public val currencyCode: CurrencyCodeDto,

    public val metadata: Metadata? = null,

    @SerialName("required_fields")
    public val requiredFields: RequiredFieldsDto? = null,
)
