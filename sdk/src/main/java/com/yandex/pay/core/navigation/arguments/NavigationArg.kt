/*
 * Pairs a value with the NavType that knows how to store it in a Bundle.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle

import androidx.navigation.NavType

public data class NavigationArg<T>(
    public val type: NavType<T>,
    public val value: T
) {
    public fun putToBundle(bundle: Bundle, key: String) {
        type.put(bundle, key, value)
    }
}
