/*
 * Reified shortcuts that build the KType with typeOf, so callers can encode or decode without
 * constructing one by hand.
 */
@file:JvmName("SerializerKt")

package com.yandex.pay.core.network.serializer

import kotlin.reflect.typeOf

public inline fun <reified T> Serializer.encodeToJson(value: T): String {
    return encodeToJson<T>(value = value, kType = typeOf<T>())
}

public inline fun <reified T> Serializer.decodeFromJson(string: String): T {
    return decodeFromJson<T>(string = string, kType = typeOf<T>())
}

/**
 * Behaves exactly like decodeFromJson; only the name differs.
 */
public inline fun <reified T> Serializer.decodePayload(string: String): T {
    return decodeFromJson<T>(string = string, kType = typeOf<T>())
}
