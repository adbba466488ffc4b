/*
 * Holds two animation durations shared by the split view code.
 */
package com.yandex.pay.feature.splitview

internal object SplitViewConst {

    const val LAYOUT_ANIMATION_DURATION = 200L
    const val UPDATE_ANIMATION_DURATION = 100L
}
