/*
 * Throws for write-only properties, so any read fails at runtime.
 */
package com.yandex.pay.base.utils

internal fun noGetter(): Nothing {
    throw UnsupportedOperationException("Property does not have a getter")
}
