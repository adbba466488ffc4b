/*
 * Serializable response carrying the available split plans, with the default plan given only as an
 * id string.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SplitPlansResponseDto(
    @SerialName("default_plan") val defaultPlanId: String,
    @SerialName("plans") val plans: List<SplitPlanDto>,
)
