/*
 * Formats a numeric string as a price in the given currency, using the context's current locale.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency

/**
 * PriceFormatter receives this string unchanged as the value.
 */
public fun String.toPrice(
    context: Context,
    currency: Currency,
    isNeedToRemoveFraction: Boolean = false,
): String = PriceFormatter.format(
    currency = currency,
    locale = context.currentLocale,
    value = this,
    isNeedToRemoveFraction = isNeedToRemoveFraction
)
