/*
 * Sealed base for API error details. Decoding chooses the concrete subclass from the JSON
 * "message" field, using YPayApiErrorSerializer.
 */
package com.yandex.pay.core.network.response.error

import com.yandex.pay.core.network.serializer.error.YPayApiErrorSerializer

import kotlinx.serialization.Serializable

@Serializable(with = YPayApiErrorSerializer::class)
public sealed class YPayApiErrorDetails {
    public abstract val message: String
}
