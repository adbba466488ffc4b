/*
 * Carries a coupon value; status and description become null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class CouponDto(
    val value: String,
    val status: String? = null,
    val description: String? = null
)
