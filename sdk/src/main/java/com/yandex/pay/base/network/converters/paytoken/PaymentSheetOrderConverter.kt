/*
 * Converts a domain Order into the OrderDto used for the pay-token request. The id and total are
 * unwrapped to their raw values, and each item goes through mapOrderItem, which fills in its
 * label, a sign-adjusted amount, an optional type string and an optional quantity. A null items
 * list stays null rather than becoming empty, and a null item type or quantity also stays null.
 */
package com.yandex.pay.base.network.converters.paytoken

import com.yandex.pay.base.api.token.Order
import com.yandex.pay.base.api.token.OrderItem
import com.yandex.pay.base.api.token.OrderItemQuantity
import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.utils.appendSymbolIfNeed
import com.yandex.pay.core.network.models.paytoken.OrderDto
import com.yandex.pay.core.network.models.paytoken.OrderItemDto
import com.yandex.pay.core.network.models.paytoken.OrderItemQuantityDto
import com.yandex.pay.core.network.models.paytoken.OrderTotalDto
import javax.inject.Inject

class PaymentSheetOrderConverter @Inject constructor() : OneWayConverter<Order, OrderDto> {

    override fun convert(from: Order): OrderDto {
        return OrderDto(
            orderId = from.id.value,
            total = OrderTotalDto(from.amount.value),
            items = from.items?.map(this@PaymentSheetOrderConverter::mapOrderItem)
        )
    }

    private fun mapOrderItem(item: OrderItem): OrderItemDto {
        return OrderItemDto(
            label = item.label,
            amount = mapOrderItemAmount(item),
            type = item.type?.let(::mapOrderItemType),
            quantity = item.quantity?.let(::mapOrderItemQuantity),
        )
    }

    /**
     * Discount and Promocode amounts are passed through appendSymbolIfNeed with '-' at index 0.
     * Every other type, including a null type, sends the amount string unchanged.
     */
    private fun mapOrderItemAmount(item: OrderItem): String {
        return when (item.type) {
            OrderItemType.Discount, OrderItemType.Promocode -> {
                item.amount.value.appendSymbolIfNeed(symbol = '-', indexPosition = 0)
            }

            else -> {
                item.amount.value
            }
        }
    }

    private fun mapOrderItemQuantity(quantity: OrderItemQuantity): OrderItemQuantityDto {
        return OrderItemQuantityDto(
            count = quantity.count,
            label = quantity.label
        )
    }

    /**
     * Each type maps to a fixed uppercase string, and every OrderItemType value has its own
     * branch.
     */
    private fun mapOrderItemType(type: OrderItemType): String {
        return when (type) {
            OrderItemType.Discount -> "DISCOUNT"
            OrderItemType.Promocode -> "PROMOCODE"
            OrderItemType.Pickup -> "PICKUP"
            OrderItemType.Shipping -> "SHIPPING"
        }
    }
}
