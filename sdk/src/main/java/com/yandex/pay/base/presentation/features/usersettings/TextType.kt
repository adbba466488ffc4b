package com.yandex.pay.base.presentation.features.usersettings

/**
 * The colour a settings text is shown in.
 */
enum class TextType {
    PRIMARY,
    SECONDARY,
    POSITIVE,
    NEGATIVE,
}
