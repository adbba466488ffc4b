package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

/**
 * Enum of color schemes
 */
@PublicApi
public enum class YPayThemeColorScheme {
    /**
     * The color theme is chosen automatically.
     */
    SYSTEM,

    /**
     * The light color theme is set
     */
    LIGHT,

    /**
     * The dark color theme is set
     */
    DARK
}
