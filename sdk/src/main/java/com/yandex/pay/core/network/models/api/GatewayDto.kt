package com.yandex.pay.core.network.models.api

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class GatewayDto(public val value: String)
