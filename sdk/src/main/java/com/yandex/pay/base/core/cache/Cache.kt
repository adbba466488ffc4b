/*
 * Single-value cache contract: save stores a value, get reads it back or null, drop discards it.
 */
package com.yandex.pay.base.core.cache

internal interface Cache<T> {

    fun get(): T?

    fun save(value: T)

    fun drop()
}
