/*
 * Describes one accepted way to pay: its type, the allowed auth methods and card networks, and the
 * gateway with its merchant id.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import kotlinx.parcelize.Parcelize

@Parcelize
@BaseApi
public class PaymentMethod(
    public val allowedAuthMethods: List<AuthMethod>,
    public val type: PaymentMethodType,
    public val gateway: Gateway,
    public val allowedCardNetworks: List<CardNetwork>,
    public val gatewayMerchantId: GatewayMerchantId
) : Parcelable
