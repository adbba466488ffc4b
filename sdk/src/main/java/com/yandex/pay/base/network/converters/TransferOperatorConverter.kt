/*
 * Maps a transfer operator between the domain model and its network DTO in both directions,
 * copying inn, name, address and phones unchanged; the shape matches the supplier mapping plus an
 * address.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.TransferOperator
import com.yandex.pay.core.network.models.TransferOperatorDto
import javax.inject.Inject

internal class TransferOperatorConverter @Inject constructor() : Converter<TransferOperator?, TransferOperatorDto?> {

    /**
     * A null operator converts to null either way, so optional render details pass straight
     * through.
     */
    override fun convert(from: TransferOperator?): TransferOperatorDto? {
        if (from == null) return null
        return TransferOperatorDto(
            inn = from.inn,
            name = from.name,
            address = from.address,
            phones = from.phones,
        )
    }

    override fun reverse(from: TransferOperatorDto?): TransferOperator? {
        if (from == null) return null
        return TransferOperator(
            inn = from.inn,
            name = from.name,
            address = from.address,
            phones = from.phones,
        )
    }
}
