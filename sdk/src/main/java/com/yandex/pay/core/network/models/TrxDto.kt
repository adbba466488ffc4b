package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment transaction; version grows with each change of its state.
 */
@Serializable
class TrxDto(
    @SerialName("transaction_id") val transactionId: String,
    val status: String,
    val version: Int,
    val action: String? = null,
    @SerialName("action_url") val actionUrl: String? = null,
    @SerialName("reason_code") val reasonCode: String? = null,
)
