/*
 * Holds a quantity as an integer numerator and denominator pair.
 */
package com.yandex.pay.base.core.models.renderdetails

data class MarkQuantity(val numerator: Int, val denominator: Int)
