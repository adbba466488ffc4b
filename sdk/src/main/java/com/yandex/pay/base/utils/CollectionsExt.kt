/*
 * Adds the item only when it is non-null, so nulls never reach the collection.
 */
package com.yandex.pay.base.utils

internal fun <T> MutableCollection<T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}
