/*
 * Groups the color and text settings for showing a split plan, decoded by kotlinx serialization
 * from snake_case JSON keys.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key, including either color object, is
 * missing.
 */
@Serializable
data class SplitPlanVisualPropertyDto(
    @SerialName("account_colors")
    val accountColors: SplitPlanColorsDto,
    @SerialName("checkout_colors")
    val checkout: SplitPlanColorsDto,
    @SerialName("next_dates_description")
    val nextDateDescription: String,
    @SerialName("next_payments_description")
    val nextPaymentsDescription: String,
    val title: String,
    @SerialName("short_title")
    val shortTitle: String
)
