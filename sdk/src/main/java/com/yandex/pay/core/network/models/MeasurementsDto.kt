/*
 * Holds an item's length, height, width and weight as floats for kotlinx serialization.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class MeasurementsDto(
    val length: Float,
    val height: Float,
    val width: Float,
    val weight: Float,
)
