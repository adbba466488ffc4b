/*
 * Holds four float values: length, height, width and weight, with no defaults.
 */
package com.yandex.pay.base.core.models.renderdetails

data class Measurements(
    val length: Float,
    val height: Float,
    val width: Float,
    val weight: Float,
)
