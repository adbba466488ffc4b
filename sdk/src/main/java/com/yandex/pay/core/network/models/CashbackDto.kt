package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amount stays the string as received; when the response has no cashback_limits field,
 * cashbackLimits decodes to null.
 */
@Serializable
public class CashbackDto(
    /**
     * Получает сумму кэшбека.
     */
    public val amount: String,
    /**
     * Получает категорию кэшбека.
     */
    public val category: String,
    /**
     * Получает лимиты кэшбека.
     */
    @SerialName("cashback_limits")
    public val cashbackLimits: CashbackLimitsDto? = null,
)
