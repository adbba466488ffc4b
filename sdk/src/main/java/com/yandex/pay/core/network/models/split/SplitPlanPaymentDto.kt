/*
 * Carries one split-plan payment decoded by kotlinx serialization, with every value kept as a raw
 * string.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SplitPlanPaymentDto(
    val amount: String,
    @SerialName("datetime")
    val dateTime: String,
    val status: String
)
