/*
 * Holds four required strings named coming, expected, failed and paid; kotlinx.serialization maps
 * each by its property name.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
data class SplitPlanColorsDto(
    val coming: String,
    val expected: String,
    val failed: String,
    val paid: String,
)
