/*
 * Serializes its single value property under the key category.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ButtonCashbackDto(
    @SerialName("category")
    val value: String,
)
