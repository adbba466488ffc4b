/*
 * Copies discount lists field by field (id, amount and description) between the Discount model and
 * DiscountDto, in both directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.core.network.models.DiscountDto
import javax.inject.Inject

internal class DiscountsConverter @Inject constructor() :
    Converter<List<Discount>?, List<DiscountDto>?> {

    /**
     * Null input gives null, not an empty list. An empty list maps to an empty list, and order is
     * kept.
     */
    override fun convert(from: List<Discount>?): List<DiscountDto>? = from?.map {
        DiscountDto(it.id, it.amount, it.description)
    }

    override fun reverse(from: List<DiscountDto>?): List<Discount>? = from?.map {
        Discount(it.id, it.amount, it.description)
    }
}
