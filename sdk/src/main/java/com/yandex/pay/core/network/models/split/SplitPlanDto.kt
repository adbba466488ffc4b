/*
 * Describes one split payment plan as kotlinx.serialization decodes it, with nested DTOs for the
 * visual properties, the annotation and the list of payments.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amount stays a String, and the JSON key "constructor" maps to constructorSplit.
 */
@Serializable
data class SplitPlanDto(
    @SerialName("id") val id: String,
    @SerialName("sum") val sum: String,
    @SerialName("product_type") val productType: String,
    @SerialName("visual_properties") val visualProperties: SplitPlanVisualPropertyDto,
    @SerialName("annotation") val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor") val constructorSplit: String,
    @SerialName("payments") val payments: List<SplitPlanPaymentDto>,
)
