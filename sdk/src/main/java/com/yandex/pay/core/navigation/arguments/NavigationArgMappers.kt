/*
 * Converts values to NavigationArg and an argument map to a Bundle.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavType

public fun Map<String, NavigationArg<*>>.toBundle(): Bundle = Bundle().apply {
    // Each entry is stored under its map key by its own NavType, so an empty map yields an empty
    // Bundle.
    forEach { it.value.putToBundle(this, it.key) }
}

public fun String.toNavArg(): NavigationArg<String?> = NavigationArg(
    type = NavType.StringType,
    value = this
)

public fun Int.toNavArg(): NavigationArg<Int> = NavigationArg(
    type = NavType.IntType,
    value = this
)

public fun Long.toNavArg(): NavigationArg<Long> = NavigationArg(
    type = NavType.LongType,
    value = this
)

/**
 * The reified T supplies the concrete class for ParcelableType.
 */
public inline fun <reified T : Parcelable> T.toNavArg(): NavigationArg<T> = NavigationArg(
    type = NavType.ParcelableType(T::class.java),
    value = this
)
