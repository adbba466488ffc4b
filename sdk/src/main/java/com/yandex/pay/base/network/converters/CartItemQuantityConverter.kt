/*
 * Converts a cart item quantity between the domain model and the network DTO in both directions,
 * copying count, available and label unchanged, so the two directions mirror each other exactly.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.CartItemQuantity
import com.yandex.pay.core.network.models.CardItemQuantityDto
import javax.inject.Inject

internal class CartItemQuantityConverter @Inject constructor() : Converter<CartItemQuantity, CardItemQuantityDto> {

    override fun convert(from: CartItemQuantity): CardItemQuantityDto {
        return CardItemQuantityDto(
            count = from.count,
            available = from.available,
            label = from.label
        )
    }

    /**
     * CartItemsConverter calls this on each item's quantity when turning DTOs back into CartItems.
     */
    override fun reverse(from: CardItemQuantityDto): CartItemQuantity {
        return CartItemQuantity(
            count = from.count,
            available = from.available,
            label = from.label
        )
    }

}
