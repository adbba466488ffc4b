/*
 * Order total with serialized keys amount and label, where amount is kept as a string and a
 * missing label decodes as null.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderTotalDto(
    @SerialName("amount") val amount: String,
    @SerialName("label") val label: String? = null
)
