/*
 * Converts the theme color scheme between token and base types in both directions. Each of SYSTEM,
 * LIGHT and DARK maps to the case with the same name, so a round trip returns the original value.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.YPayThemeColorScheme

internal fun YPayThemeColorScheme.toBaseThemeColorScheme() = when (this) {
    YPayThemeColorScheme.SYSTEM -> com.yandex.pay.base.api.YPayThemeColorScheme.SYSTEM
    YPayThemeColorScheme.LIGHT -> com.yandex.pay.base.api.YPayThemeColorScheme.LIGHT
    YPayThemeColorScheme.DARK -> com.yandex.pay.base.api.YPayThemeColorScheme.DARK
}

/**
 * Unlike the button scheme, the theme scheme can also be converted back from base to token.
 */
internal fun com.yandex.pay.base.api.YPayThemeColorScheme.toTokenThemeColorScheme() = when (this) {
    com.yandex.pay.base.api.YPayThemeColorScheme.SYSTEM -> YPayThemeColorScheme.SYSTEM
    com.yandex.pay.base.api.YPayThemeColorScheme.LIGHT -> YPayThemeColorScheme.LIGHT
    com.yandex.pay.base.api.YPayThemeColorScheme.DARK -> YPayThemeColorScheme.DARK
}
