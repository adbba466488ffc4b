package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.api.GatewayDto
import com.yandex.pay.core.network.models.api.GatewayMerchantIdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so each key is required when decoding. The SerialName values, not
 * the property names, fix the wire keys.
 */
@Serializable
class PaymentMethodDto(
    @SerialName("type") val methodType: PaymentMethodTypeDto,
    @SerialName("gateway_merchant_id") val gatewayMerchantId: GatewayMerchantIdDto,
    @SerialName("gateway") val gatewayDto: GatewayDto,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<AuthMethodsDto>,
    @SerialName("allowed_card_networks") val allowedCardNetworks: List<CardNetworkDto>
)
