package com.yandex.pay.base.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/**
 * "Double Checked Locking" lazy initializer.
 */
internal fun <T> doubleCheck(init: () -> T): ReadOnlyProperty<Any?, T> = DoubleCheck(init)

/**
 * Lazy mutable property.
 */
internal fun <T> lazyMutable(
    initializer: () -> T,
    onSetAction: () -> Unit = {},
): ReadWriteProperty<Any?, T> = LazyMutable(initializer, onSetAction)

// Lazy initializer without synchronization
internal fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> =
    kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
