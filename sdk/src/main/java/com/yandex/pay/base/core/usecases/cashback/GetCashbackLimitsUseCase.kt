/*
 * Builds cashback display data from the repository's current cashback snapshot. The snapshot is
 * read once per call, not observed. It is converted into a domain object of type PAY. Where
 * spending limits exist, it adds progress, limit and the name of the month the limit period starts
 * in.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.core.models.cashback.CashbackDomainLimits
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.models.cashback.CashbackType
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class GetCashbackLimitsUseCase @Inject constructor(
    private val cashbackRepository: CashbackRepository
) {

    /**
     * A null snapshot gives an empty list; otherwise the list holds exactly one element.
     */
    fun getCashback(): List<CashbackDomainData> {
        return listOfNotNull(
            cashbackRepository.stateFlow.value
        ).map(::mapToPayCashbackDomainLimits)
    }

    private fun mapToPayCashbackDomainLimits(cashback: Cashback): CashbackDomainData {
        // Unlike GetCashbackUseCase, toInt throws on text that is not a whole number instead of
        // falling back to zero.
        val amount = cashback.amount.toInt()
        val cashbackLimits = cashback.cashbackLimits
        // Without limits, only the amount is reported and cashbackDomainLimits stays null.
        if (cashbackLimits == null) {
            return CashbackDomainData(
                amount = amount,
                cashbackDomainLimits = null,
                type = CashbackType.PAY
            )
        }
        val spent = cashbackLimits.spent.toInt()
        val limit = cashbackLimits.spendingLimit.toInt()
        val month = getCurrentMonth(cashbackLimits)
        return CashbackDomainData(
            amount = amount,
            cashbackDomainLimits = CashbackDomainLimits(
                progress = spent,
                limit = limit,
                accruedMonth = month
            ),
            type = CashbackType.PAY
        )
    }

    private fun getCurrentMonth(cashbackLimits: CashbackLimits): String {
        val format = "yyyy-MM-dd'T'HH:mm:ss"
        // The period start must match this pattern exactly, or parse throws ParseException and the
        // whole getCashback call fails.
        val sdf = SimpleDateFormat(format).parse(cashbackLimits.periodStart)
        val calendar = Calendar.getInstance()
        calendar.time = sdf
        // "LLLL" gives the full stand-alone month name, formatted in the device's default locale.
        return SimpleDateFormat("LLLL").format(calendar.time)
    }
}
