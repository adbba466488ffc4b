package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

/**
 * Token provide configuration
 *
 * @property merchantData Merchant data
 * @property allowedAuthMethods List of supported authentication methods.
 * @property allowedCardNetworks List of allowed card networks.
 * @property environment Yandex Pay server environment
 */
@PublicApi
public data class YPayConfig public constructor(
    val merchantData: MerchantData,
    val allowedAuthMethods: List<AuthMethod> = emptyList(),
    val allowedCardNetworks: List<CardNetwork> = emptyList(),
    val environment: YPayApiEnvironment = YPayApiEnvironment.PROD,
)
