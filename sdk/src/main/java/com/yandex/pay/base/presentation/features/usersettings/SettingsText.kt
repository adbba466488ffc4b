/*
 * Models a settings label as a string resource, a literal string or a hidden marker. Every variant
 * exposes a text type, which defaults to PRIMARY and is always PRIMARY for Hidden.
 */
package com.yandex.pay.base.presentation.features.usersettings

import androidx.annotation.StringRes

public sealed interface SettingsText {
    public val textType: TextType

    public data class ResText(
        @StringRes public val res: Int,
        override val textType: TextType = TextType.PRIMARY,
    ) : SettingsText

    public data class Text(
        public val text: String,
        override val textType: TextType = TextType.PRIMARY,
    ) : SettingsText

    public object Hidden : SettingsText {
        override val textType = TextType.PRIMARY
    }
}
