package com.yandex.pay.core.network.models.session

/**
 * Origin of the merchant that opened the session, when the host gives one.
 */
public data class MerchantOrigin(public val value: String)
