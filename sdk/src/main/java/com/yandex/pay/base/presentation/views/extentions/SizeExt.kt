/*
 * Converts dp to pixels using the system density, which is read once. dp rounds the result, so 3
 * dp at density 2.625 gives 8, while dpF keeps 7.875.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.annotation.Dimension
import androidx.annotation.Px
import kotlin.math.roundToInt

private val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

@Px
internal fun dp(@Dimension(unit = Dimension.DP) value: Int): Int = (value * metrics.density).roundToInt()

@Px
internal fun dpF(@Dimension(unit = Dimension.DP) value: Int): Float = value * metrics.density
