/*
 * Builds a base payment method from a token one by delegating each field to the sibling
 * converters.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.base.api.token.Gateway
import com.yandex.pay.base.api.token.GatewayMerchantId
import com.yandex.pay.base.api.token.PaymentMethod

/**
 * Both lists are mapped element by element, which keeps their order and any duplicates; gateway
 * and merchant id are rewrapped from their value.
 */
internal fun com.yandex.pay.token.PaymentMethod.toBasePaymentMethod() = PaymentMethod(
    allowedAuthMethods = allowedAuthMethods.map { it.toBaseAuthMethod() },
    type = type.toBasePaymentMethodType(),
    gateway = Gateway(gateway.value),
    allowedCardNetworks = allowedCardNetworks.map { it.toBaseCardNetwork() },
    gatewayMerchantId = GatewayMerchantId(gatewayMerchantId.value)
)
