package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import java.util.Calendar
import javax.inject.Inject

/**
 * Whether an expiry date names a real month that has not passed yet; a card is valid through the
 * whole of its expiry month.
 */
class ExpiryDateValidator @Inject constructor() {

    fun validate(expiryDate: ExpiryDate, now: Calendar = Calendar.getInstance()): Boolean {
        if (expiryDate !is ExpiryDate.NonEmpty || expiryDate.month !in 1..12) return false
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return expiryDate.year > currentYear ||
            (expiryDate.year == currentYear && expiryDate.month >= currentMonth)
    }
}
