package com.yandex.pay.core.network.models.api

import kotlinx.serialization.Serializable

@Serializable
public enum class CountryCodeDto {
    US,
    RU,
}
