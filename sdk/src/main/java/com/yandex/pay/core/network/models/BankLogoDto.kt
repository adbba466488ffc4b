package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Logos of one bank; only the short one is read.
 */
@Serializable
public class BankLogoDto(
    @SerialName("short_logo") public val shortLogo: BankLogoItemDto? = null,
) {
    @Serializable
    public class BankLogoItemDto(
        public val light: String? = null,
    )
}
