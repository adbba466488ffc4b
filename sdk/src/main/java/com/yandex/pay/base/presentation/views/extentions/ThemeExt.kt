/*
 * Resolves a theme attribute, following references, and returns the data word, which holds the
 * color value. Data stays 0 if the attribute is missing.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
internal fun Resources.Theme.resolveColor(@AttrRes color: Int): Int {
    val typedValue = TypedValue()
    resolveAttribute(color, typedValue, true)
    return typedValue.data
}
