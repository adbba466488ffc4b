/*
 * Maps agent fields from serialized data onto a Kotlin class for kotlinx.serialization, with
 * agent_type required and every other field optional.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any absent optional key decodes to null through its default.
 */
@Serializable
class AgentDto(
    @SerialName("agent_type")
    val agentType: Int,
    @SerialName("operation")
    val operation: String? = null,
    @SerialName("transfer_operator")
    val transferOperator: TransferOperatorDto? = null,
    @SerialName("payments_operator")
    val paymentsOperator: PaymentsOperatorDto? = null,
    @SerialName("phones")
    val phones: List<String>? = null,
)
