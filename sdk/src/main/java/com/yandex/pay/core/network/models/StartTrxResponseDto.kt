/*
 * Wraps the single TrxDto found under the JSON key "transaction".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StartTrxResponseDto(
    @SerialName("transaction") val transaction: TrxDto
)
