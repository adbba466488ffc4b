/*
 * Serializable envelope that wraps a typed body of type T with a numeric code and a status text.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class Payload<T>(
    val data: T,
    val code: Int,
    val status: String
)
