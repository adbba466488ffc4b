/*
 * Maps each Product to one CartItemDto for the cart sent to the network, keeping list order. An
 * empty list gives an empty list.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.CardItemQuantityDto
import com.yandex.pay.core.network.models.CartItemDto
import javax.inject.Inject

internal class ProductsListConverter @Inject constructor() :
    OneWayConverter<List<Product>, List<CartItemDto>> {

    override fun convert(from: List<Product>): List<CartItemDto> = from.map {
        // Only count is taken from the product's quantity, wrapped in CardItemQuantityDto, while
        // id and total are copied as they are.
        CartItemDto(
            productId = it.id,
            quantity = CardItemQuantityDto(count = it.quantity.count),
            total = it.total
        )
    }
}
