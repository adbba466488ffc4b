/*
 * Serializable record whose phone list is null when the decoded input omits it.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class PaymentsOperatorDto(
    val phones: List<String>? = null,
)
