/*
 * Turns the SDK colour-scheme choice into the matching AppCompatDelegate night-mode Int constant.
 */
package com.yandex.pay.base.mappers

import androidx.appcompat.app.AppCompatDelegate
import com.yandex.pay.base.api.YPayThemeColorScheme

internal fun YPayThemeColorScheme.toAppCompatDelegateEnum(): Int {
    // No else branch, so adding a scheme entry will not compile until it is given a mode here.
    return when (this) {
        YPayThemeColorScheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        YPayThemeColorScheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        YPayThemeColorScheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
    }
}
