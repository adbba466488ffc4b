/*
 * JSON contract driven by type: callers pass a KType, so generic targets keep their full type
 * arguments.
 */
package com.yandex.pay.core.network.serializer

import kotlin.reflect.KType

public interface Serializer {
    public fun <T> decodeFromJson(string: String, kType: KType): T
    public fun <T> encodeToJson(value: T, kType: KType): String
}
