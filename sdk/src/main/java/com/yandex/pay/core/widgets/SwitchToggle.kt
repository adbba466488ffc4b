/*
 * Turns SwitchCompat into a compact toggle: custom thumb and track drawables, no padding or
 * background, a minimum width from dimens, and tints that depend on state. setSwitchColors
 * describes each tint as four checked and enabled combinations, and createColorStateList flattens
 * them into the parallel arrays that a ColorStateList takes.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.yandex.pay.core.design.extensions.getColor

public class SwitchToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    init {
        setThumbResource(R.drawable.ypay_bg_switch_thumb)
        setTrackResource(R.drawable.ypay_bg_switch_track)

        // Drops the rule that the switch be at least twice the thumb width, so switchMinWidth
        // below becomes the width floor.
        setEnforceSwitchWidth(false)
        thumbTextPadding = 0
        switchPadding = 0
        background = null

        switchMinWidth = resources.getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_switch_toggle_width)

        setSwitchColors()
    }

    private fun setSwitchColors() {
        // Each entry pairs a color with a checked and an enabled attribute; a negated attribute
        // means that state must be absent, so the four entries cover every combination.
        trackTintList = createColorStateList(
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_active_dark,
                android.R.attr.state_checked,
                android.R.attr.state_enabled,
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_active_dark_disabled,
                android.R.attr.state_checked,
                -android.R.attr.state_enabled,
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_default,
                -android.R.attr.state_checked,
                android.R.attr.state_enabled,
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_default_disabled,
                -android.R.attr.state_checked,
                -android.R.attr.state_enabled,
            )
        )

        // The handle color follows only the enabled state: the checked and unchecked rows repeat
        // the same two colors.
        thumbTintList = createColorStateList(
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_default,
                android.R.attr.state_checked,
                android.R.attr.state_enabled,
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_disabled,
                android.R.attr.state_checked,
                -android.R.attr.state_enabled,
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_default,
                -android.R.attr.state_checked,
                android.R.attr.state_enabled,
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_disabled,
                -android.R.attr.state_checked,
                -android.R.attr.state_enabled,
            )
        )
    }

    /**
     * One row of a color state list: a color resource plus two state attributes, each positive to
     * require its state or negated to forbid it.
     */
    private inner class SwitchColorState(
        val colorRes: Int,
        val checkedAttributeState: Int,
        val enableAttributeState: Int,
    )

    private fun createColorStateList(
        vararg colorStates: SwitchColorState
    ): ColorStateList {
        /**
         * states[i] is matched with colors[i]; ColorStateList uses the first row whose states all
         * match, so a checked but disabled switch gets row two.
         */
        val states = arrayOfNulls<IntArray>(colorStates.size)
        val colors = IntArray(colorStates.size)
        colorStates.onEachIndexed { index, colorState ->
            states[index] = intArrayOf(
                colorState.checkedAttributeState,
                colorState.enableAttributeState
            )
            colors[index] = getColor(colorState.colorRes)
        }
        return ColorStateList(states, colors)
    }
}
