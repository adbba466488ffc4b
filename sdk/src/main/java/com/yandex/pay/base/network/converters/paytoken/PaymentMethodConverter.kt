/*
 * Turns a domain PaymentMethod into the PaymentMethodDto sent over the network, mapping its type,
 * gateway values, auth methods and card networks one to one through when expressions with no else
 * branch. convert is the converter entry point, and mapCardNetwork and mapMethodType are public so
 * they can also be used alone. The reverse helpers go the other way: reverseMapCardNetwork matches
 * a raw string against the stringCode of each CardNetwork, and reverseMapMethodType inverts the
 * single method type. No state is kept between calls.
 */
package com.yandex.pay.base.network.converters.paytoken

import com.yandex.pay.base.api.token.PaymentMethod
import com.yandex.pay.base.api.token.PaymentMethodType
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.network.models.api.GatewayDto
import com.yandex.pay.core.network.models.api.GatewayMerchantIdDto
import com.yandex.pay.core.network.models.paytoken.AuthMethodsDto
import com.yandex.pay.core.network.models.paytoken.CardNetworkDto
import com.yandex.pay.core.network.models.paytoken.PaymentMethodDto
import com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto
import javax.inject.Inject

class PaymentMethodConverter @Inject constructor() :
    OneWayConverter<PaymentMethod, PaymentMethodDto> {

    /**
     * Both lists are mapped element by element, so order and length are kept and an empty source
     * list gives an empty DTO list.
     */
    override fun convert(from: PaymentMethod): PaymentMethodDto {
        return PaymentMethodDto(
            methodType = mapMethodType(from.type),
            gatewayMerchantId = GatewayMerchantIdDto(from.gatewayMerchantId.value),
            gatewayDto = GatewayDto(from.gateway.value),
            allowedAuthMethods = from.allowedAuthMethods.map(
                ::mapAuthMethod
            ),
            allowedCardNetworks = from.allowedCardNetworks.map(
                ::mapCardNetwork
            )
        )
    }

    /**
     * With no else branch, adding an AuthMethod value stops compilation until a branch is added
     * here; the same holds for the other when mappers.
     */
    private fun mapAuthMethod(authMethod: AuthMethod): AuthMethodsDto = when (authMethod) {
        AuthMethod.PanOnly -> AuthMethodsDto.PAN_ONLY
        AuthMethod.CloudToken -> AuthMethodsDto.CLOUD_TOKEN
    }

    fun mapCardNetwork(cardNetwork: CardNetwork): CardNetworkDto = when (cardNetwork) {
        CardNetwork.AMEX -> CardNetworkDto.AMEX
        CardNetwork.DISCOVER -> CardNetworkDto.DISCOVER
        CardNetwork.JCB -> CardNetworkDto.JCB
        CardNetwork.MASTERCARD -> CardNetworkDto.MASTERCARD
        CardNetwork.VISA -> CardNetworkDto.VISA
        CardNetwork.MIR -> CardNetworkDto.MIR
        CardNetwork.UNIONPAY -> CardNetworkDto.UNIONPAY
        CardNetwork.UZCARD -> CardNetworkDto.UZCARD
        CardNetwork.MAESTRO -> CardNetworkDto.MAESTRO
        CardNetwork.VISAELECTRON -> CardNetworkDto.VISAELECTRON
        CardNetwork.HUMOCARD -> CardNetworkDto.HUMOCARD
        // UNKNOWN has its own DTO value, so an unrecognised network is still sent instead of being
        // dropped.
        CardNetwork.UNKNOWN -> CardNetworkDto.UNKNOWN
    }

    fun mapMethodType(type: PaymentMethodType): PaymentMethodTypeDto = when (type) {
        PaymentMethodType.Card -> PaymentMethodTypeDto.CARD
    }

    /**
     * A string equal to the stringCode of VISA returns VISA, and any unmatched string returns
     * UNKNOWN; the match uses ==, so it is case-sensitive, and the first value in declaration
     * order wins.
     */
    fun reverseMapCardNetwork(cardNetwork: String): CardNetwork =
        CardNetwork.values()
            .firstOrNull {
                it.stringCode == cardNetwork
            } ?: CardNetwork.UNKNOWN

    /**
     * CARD is the only DTO type, so this always returns PaymentMethodType.Card.
     */
    fun reverseMapMethodType(type: PaymentMethodTypeDto): PaymentMethodType = when (type) {
        PaymentMethodTypeDto.CARD -> PaymentMethodType.Card
    }
}
