/*
 * Serializes two integers, numerator and denominator, under JSON keys that match the property
 * names.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class MarkQuantityDto(val numerator: Int, val denominator: Int)
