/*
 * Maps the token button color scheme to the base scheme, each of SYSTEM, LIGHT and DARK to the
 * case with the same name; only this direction is defined.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.YPayButtonColorScheme

internal fun YPayButtonColorScheme.toBaseButtonColorScheme() = when (this) {
    YPayButtonColorScheme.SYSTEM -> com.yandex.pay.base.api.YPayButtonColorScheme.SYSTEM
    YPayButtonColorScheme.LIGHT -> com.yandex.pay.base.api.YPayButtonColorScheme.LIGHT
    YPayButtonColorScheme.DARK -> com.yandex.pay.base.api.YPayButtonColorScheme.DARK
}
