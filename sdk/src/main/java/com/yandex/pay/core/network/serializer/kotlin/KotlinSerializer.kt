/*
 * Implements Serializer with kotlinx Json. Each call looks up a serializer from the KType and uses
 * it to convert between strings and values.
 */
package com.yandex.pay.core.network.serializer.kotlin

import com.yandex.pay.core.network.serializer.Serializer

import javax.inject.Inject

import kotlin.reflect.KType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class KotlinSerializer @Inject constructor() : Serializer {
    /**
     * Response keys that no class declares are skipped instead of failing the decode.
     */
    private val json: StringFormat = Json {
        ignoreUnknownKeys = true
    }

    /**
     * The serializer is resolved again on every call. A KType with no registered serializer makes
     * the lookup throw before any parsing starts.
     */
    override fun <T> decodeFromJson(string: String, kType: KType): T {
        @Suppress("UNCHECKED_CAST")
        val typeSerializer = json.serializersModule.serializer(kType) as KSerializer<T>
        return json.decodeFromString(typeSerializer, string)
    }

    override fun <T> encodeToJson(value: T, kType: KType): String {
        @Suppress("UNCHECKED_CAST")
        val typeSerializer = json.serializersModule.serializer(kType) as KSerializer<T>
        return json.encodeToString(typeSerializer, value)
    }
}
