/*
 * Quantity data with a required count string; available and label default to null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class CardItemQuantityDto(
    val count: String,
    val available: String? = null,
    val label: String? = null,
)
