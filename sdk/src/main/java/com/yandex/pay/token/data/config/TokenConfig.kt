/*
 * Holds the converted merchant data, auth methods, card networks and environment as the BaseConfig
 * the SDK reads.
 */
package com.yandex.pay.token.data.config

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so each field must be of a type it can write.
 */
@Parcelize
internal data class TokenConfig(
    override val merchantData: MerchantData,
    override val allowedAuthMethods: List<AuthMethod>,
    override val allowedCardNetworks: List<CardNetwork>,
    override val environment: Environment
) : BaseConfig
