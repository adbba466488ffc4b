/*
 * Holds one discount for kotlinx serialization; the JSON key discount_id maps to id, and the other
 * fields use their own names.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DiscountDto(
    @SerialName("discount_id") val id: String,
    val amount: String,
    val description: String,
)
