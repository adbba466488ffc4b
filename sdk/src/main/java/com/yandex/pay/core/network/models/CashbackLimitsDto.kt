package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, so a response missing any of them fails to decode. Period bounds and
 * sums stay unparsed strings.
 */
@Serializable
public class CashbackLimitsDto(
    /**
     * Получает начало временного диапазона.
     */
    @SerialName("period_start")
    public val periodStart: String,
    /**
     * Получает конец временного диапазона.
     */
    @SerialName("period_end")
    public val periodEnd: String,
    /**
     * Получает сумму лимита.
     */
    @SerialName("spending_limit")
    public val spendingLimit: String,
    /**
     * Получает израсходованную сумму.
     */
    public val spent: String,
    public val currency: CurrencyCodeDto,
)
