/*
 * Enumerates three button color schemes: system, light and dark.
 */
package com.yandex.pay.base.api

import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
public enum class YPayButtonColorScheme {
    SYSTEM, LIGHT, DARK,
}
