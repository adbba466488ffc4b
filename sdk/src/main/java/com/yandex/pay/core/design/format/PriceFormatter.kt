/*
 * Formats a numeric string as money in the given locale and currency, and returns text that does
 * not parse as a number unchanged.
 */
package com.yandex.pay.core.design.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    /**
     * A value counts as whole if it is zero or no fraction digits remain once trailing zeros are
     * stripped: "12.00" is whole, "12.50" is not.
     */
    private fun isIntegerValue(decimal: BigDecimal): Boolean =
        decimal.signum() == 0 || decimal.scale() <= 0 || decimal.stripTrailingZeros().scale() <= 0

    fun format(
        currency: Currency,
        locale: Locale,
        value: String,
        isNeedToRemoveFraction: Boolean = false,
    ): String {
        return value.toBigDecimalOrNull()?.let { decimalValue ->
            NumberFormat.getCurrencyInstance(locale).apply {
                this.currency = currency
                if (isIntegerValue(decimalValue) || isNeedToRemoveFraction) {
                    // With the flag set, the fraction is rounded away by the formatter rather than
                    // cut off.
                    maximumFractionDigits = 0
                }
            }.format(decimalValue)
        } ?: value
    }
}
