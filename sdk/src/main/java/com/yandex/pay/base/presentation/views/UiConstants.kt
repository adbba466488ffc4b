/*
 * Shared color stops for Plus-branded gradients. They are parsed from hex strings once, the first
 * time the object is accessed.
 */
package com.yandex.pay.base.presentation.views

import android.graphics.Color

public object UiConstants {
    public val PLUS_GRADIENT_COLORS: IntArray = intArrayOf(
        Color.parseColor("#F2991D"),
        Color.parseColor("#F06151"),
        Color.parseColor("#BE40C0"),
        Color.parseColor("#505ADD"),
        Color.parseColor("#397DDB"),
        Color.parseColor("#30ABD1"),
    )

    /**
     * The short variant holds the last four stops of the full gradient and drops its first two.
     */
    public val PLUS_GRADIENT_COLORS_SHORT: IntArray = intArrayOf(
        Color.parseColor("#BE40C0"),
        Color.parseColor("#505ADD"),
        Color.parseColor("#397DDB"),
        Color.parseColor("#30ABD1"),
    )
}
