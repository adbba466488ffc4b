/*
 * String helpers for conditional character insertion and for mapping empty strings to null.
 */
package com.yandex.pay.base.utils

internal fun String.appendSymbolIfNeed(symbol: Char, indexPosition: Int): String {
    return if (get(indexPosition) != symbol) {
        // Inserts the symbol before indexPosition, so "123" with '-' at index 1 becomes "1-23".
        slice(0..indexPosition - 1) + symbol + slice(indexPosition..lastIndex)
    } else {
        this
    }
}

public fun String?.nullIfEmpty(): String? = this?.takeIf { it.isNotEmpty() }
