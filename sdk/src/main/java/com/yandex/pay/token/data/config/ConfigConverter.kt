/*
 * Turns the public YPayConfig into the SDK's internal base configuration, a TokenConfig, by
 * converting its merchant data, card networks, auth methods and environment field by field.
 */
package com.yandex.pay.token.data.config

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.token.YPayConfig
import com.yandex.pay.token.base.converters.toBaseAuthMethod
import com.yandex.pay.token.base.converters.toBaseCardNetwork
import com.yandex.pay.token.converters.base.toBaseMerchantData
import javax.inject.Inject

@SdkScope
class ConfigConverter @Inject constructor(
    private val environmentConverter: EnvironmentConverter
) : OneWayConverter<YPayConfig, BaseConfig> {
    override fun convert(from: YPayConfig): BaseConfig {
        // Each list entry is mapped on its own, so the lists keep the caller's order and size,
        // duplicates included.
        return TokenConfig(
            merchantData = from.merchantData.toBaseMerchantData(),
            allowedCardNetworks = from.allowedCardNetworks.map { it.toBaseCardNetwork() },
            allowedAuthMethods = from.allowedAuthMethods.map { it.toBaseAuthMethod() },
            environment = environmentConverter.convert(from.environment)
        )
    }
}
