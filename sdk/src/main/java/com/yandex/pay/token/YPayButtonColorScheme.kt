/*
 * Lists the color schemes a pay button can take: system, light or dark.
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

@PublicApi
enum class YPayButtonColorScheme {
    SYSTEM, LIGHT, DARK
}
