package com.yandex.pay.base.api

import com.yandex.pay.base.api.annotation.BaseApi

/**
 * Color scheme of the theme.
 */
@BaseApi
public enum class YPayThemeColorScheme {

    /** Detect system theme. */
    SYSTEM,

    /** Use the light theme. */
    LIGHT,

    /** Use the dark theme. */
    DARK
}
