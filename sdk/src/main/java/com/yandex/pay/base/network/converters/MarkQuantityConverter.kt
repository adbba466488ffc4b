/*
 * Copies a mark quantity's numerator and denominator between the model and MarkQuantityDto.
 * ReceiptConverter uses it for a receipt's markQuantity.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.MarkQuantity
import com.yandex.pay.core.network.models.MarkQuantityDto
import javax.inject.Inject

internal class MarkQuantityConverter @Inject constructor() :
    Converter<MarkQuantity?, MarkQuantityDto?> {

    override fun convert(from: MarkQuantity?): MarkQuantityDto? {
        // A receipt with no mark quantity passes through as null. The two values are copied as
        // they are, so numerator 1 and denominator 2 stay 1 and 2.
        if (from == null) return null
        return MarkQuantityDto(
            numerator = from.numerator,
            denominator = from.denominator
        )
    }

    override fun reverse(from: MarkQuantityDto?): MarkQuantity? {
        if (from == null) return null
        return MarkQuantity(
            numerator = from.numerator,
            denominator = from.denominator
        )
    }
}
