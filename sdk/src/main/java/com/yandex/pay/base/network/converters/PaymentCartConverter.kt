/*
 * Converts a PaymentCart into the CartDto sent to the network by handing its items to
 * ProductsListConverter. Only the items are carried into the DTO.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.CartDto
import javax.inject.Inject

internal class PaymentCartConverter @Inject constructor(
    private val productsListConverter: ProductsListConverter
) : OneWayConverter<PaymentCart, CartDto> {

    override fun convert(from: PaymentCart): CartDto {
        return CartDto(
            items = productsListConverter.convert(from.items)
        )
    }
}
