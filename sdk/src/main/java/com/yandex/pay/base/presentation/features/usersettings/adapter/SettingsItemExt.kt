/*
 * Applies a SettingsText to a TextView. The colour comes from the text type, then the view is
 * hidden or shown with either a string resource or literal text.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import android.widget.TextView
import com.yandex.pay.base.presentation.features.usersettings.SettingsText
import com.yandex.pay.base.presentation.features.usersettings.TextType
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show

internal fun TextView.setSettingsText(
    settingsText: SettingsText
) {
    // Colour is set for every variant, Hidden included, before visibility is decided.
    when (settingsText.textType) {
        TextType.PRIMARY -> setTextColor(context.getColor(R.color.ypay_text_primary))
        TextType.SECONDARY -> setTextColor(context.getColor(R.color.ypay_text_secondary))
        TextType.POSITIVE -> setTextColor(context.getColor(R.color.ypay_text_positive))
        TextType.NEGATIVE -> setTextColor(context.getColor(R.color.ypay_text_negative))
    }
    when (settingsText) {
        // Only visibility changes here, so the view keeps its previous text until it is shown
        // again with new content.
        SettingsText.Hidden -> hide()
        is SettingsText.ResText -> {
            show()
            text = context.getString(settingsText.res)
        }
        is SettingsText.Text -> {
            show()
            text = settingsText.text
        }
    }
}
