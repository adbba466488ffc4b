/*
 * Read-write delegate whose value is computed by the initializer on first read and can be
 * overwritten later. A private sentinel object marks the unset state, so null is a valid stored
 * value.
 */
package com.yandex.pay.base.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Simple synchronized lazy property.
 */
internal class LazyMutable<T>(
    private val initializer: () -> T,
    private val onSetAction : () -> Unit = {},
) : ReadWriteProperty<Any?, T> {

    private object UninitializedValue

    private var prop: Any? = UninitializedValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = prop
        if (value === UninitializedValue) {
            return synchronized(this) {
                // Re-checked under the lock so that two first reads racing here run the
                // initializer only once.
                if (prop === UninitializedValue) {
                    val init = initializer()
                    prop = init
                    init
                } else {
                    prop
                } as T
            }
        } else {
            return prop as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            // Runs under the same lock, before the new value is stored. A set before any read
            // means the initializer never runs.
            onSetAction()
            prop = value
        }
    }
}
