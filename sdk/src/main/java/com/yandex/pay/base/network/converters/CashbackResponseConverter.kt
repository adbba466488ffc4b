/*
 * Turns a cashback response DTO into the domain Cashback, taking amount and category from its
 * nested cashback object. When limits are present, they are converted as well, with amounts
 * changed to Double and the currency mapped through CurrencyCodeConverter.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.core.network.models.CashbackLimitsDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import javax.inject.Inject

class CashbackResponseConverter @Inject constructor(
    private val currencyCodeConverter: CurrencyCodeConverter
) : OneWayConverter<CashbackResponseDto, Cashback> {

    /**
     * Missing cashbackLimits leave the domain field null, because the extension below runs only
     * when limits are present.
     */
    override fun convert(from: CashbackResponseDto): Cashback {
        return Cashback(
            amount = from.cashback.amount,
            category = from.cashback.category,
            cashbackLimits = from.cashback.cashbackLimits?.toDomain()
        )
    }

    private fun CashbackLimitsDto.toDomain(): CashbackLimits {
        return CashbackLimits(
            periodStart = periodStart,
            periodEnd = periodEnd,
            spendingLimit = spendingLimit.toDouble(),
            spent = spent.toDouble(),
            currency = currencyCodeConverter.reverse(currency)
        )
    }
}
