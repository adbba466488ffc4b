/*
 * Wraps a total amount string in a CartTotalDto and unwraps it again; the amount is never parsed.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.CartTotalDto
import javax.inject.Inject

internal class CartTotalConverter @Inject constructor() : Converter<String, CartTotalDto> {

    override fun convert(from: String): CartTotalDto {
        return CartTotalDto(
            amount = from,
            label = null
        )
    }

    /**
     * Any label from the DTO is dropped, so only the amount survives.
     */
    override fun reverse(from: CartTotalDto): String {
        return from.amount
    }

}
