/*
 * As an inline value class, it serializes as the bare id string.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class SplitPlanIdDto(val value: String)
