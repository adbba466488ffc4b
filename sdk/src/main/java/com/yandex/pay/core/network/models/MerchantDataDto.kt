/*
 * Serializable merchant record: id and name are required, while url falls back to null when absent
 * from the input.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class MerchantDataDto(
    val id: String,
    val name: String,
    val url: String? = null,
)
