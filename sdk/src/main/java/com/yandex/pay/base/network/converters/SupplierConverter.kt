/*
 * Maps a supplier between the domain model and its network DTO in both directions, copying inn,
 * name and phones unchanged.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Supplier
import com.yandex.pay.core.network.models.SupplierDto
import javax.inject.Inject

internal class SupplierConverter @Inject constructor() : Converter<Supplier?, SupplierDto?> {

    /**
     * Null in gives null out in both directions, so a missing supplier stays absent.
     */
    override fun convert(from: Supplier?): SupplierDto? {
        if (from == null) return null
        return SupplierDto(
            inn = from.inn,
            name = from.name,
            phones = from.phones,
        )
    }

    override fun reverse(from: SupplierDto?): Supplier? {
        if (from == null) return null
        return Supplier(
            inn = from.inn,
            name = from.name,
            phones = from.phones,
        )
    }
}
