package com.yandex.pay.base.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Implementation of the thread-safe "Double Checked Locking",
 * that is two check in a row, first in thread unsafe way.
 */
internal class DoubleCheck<T>(
    private val init: () -> T
) : ReadOnlyProperty<Any?, T> {
    /**
     * Null means "not yet initialized", so an init that returns null runs again on every read.
     */
    @Volatile
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: synchronized(this) { value ?: init().also { value = it } }
    }
}
