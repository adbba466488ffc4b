/*
 * Turns trimmed text of exactly two digits, a slash and two digits into an ExpiryDate, adding 2000
 * to the year. The month is not range-checked, so "13/25" gives month 13 and year 2025.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import javax.inject.Inject

/**
 * Reads an expiry date typed as "MM/YY"; anything else is Empty.
 */
class ExpirationDateParser @Inject constructor() {

    fun parseExpiryDate(text: String): ExpiryDate {
        val match = DATE.matchEntire(text.trim()) ?: return ExpiryDate.Empty
        val (month, year) = match.destructured
        return ExpiryDate.NonEmpty(month = month.toInt(), year = CENTURY + year.toInt())
    }

    private companion object {
        val DATE = Regex("""(\d{2})/(\d{2})""")
        const val CENTURY = 2000
    }
}
