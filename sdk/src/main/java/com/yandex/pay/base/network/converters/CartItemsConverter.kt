/*
 * Converts whole cart item lists between domain and DTO form, element by element. Scalar fields
 * are copied as they are, while quantity, measurements and receipt go to the injected converters.
 * Each direction calls the matching method on those converters, so the list conversion stays
 * symmetric only as far as they are.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.core.network.models.CartItemDto
import javax.inject.Inject

internal class CartItemsConverter @Inject constructor(
    private val cartItemQuantityConverter: CartItemQuantityConverter,
    private val measurementsConverter: MeasurementsConverter,
    private val receiptConverter: ReceiptConverter
) : Converter<List<CartItem>, List<CartItemDto>> {

    override fun convert(from: List<CartItem>): List<CartItemDto> {
        // Order and size are kept: an empty list gives an empty list, and each CartItem yields
        // exactly one CartItemDto at the same index.
        return from.map {
            CartItemDto(
                productId = it.productId,
                quantity = cartItemQuantityConverter.convert(it.quantity),
                type = it.type,
                title = it.title,
                total = it.total,
                subtotal = it.subtotal,
                discountedUnitPrice = it.discountedUnitPrice,
                unitPrice = it.unitPrice,
                measurements = measurementsConverter.convert(it.measurements),
                receipt = receiptConverter.convert(it.receipt)
            )
        }
    }

    /**
     * Inverse of convert, calling reverse on the same three nested converters for the same three
     * fields.
     */
    override fun reverse(from: List<CartItemDto>): List<CartItem> {
        return from.map {
            CartItem(
                productId = it.productId,
                quantity = cartItemQuantityConverter.reverse(it.quantity),
                type = it.type,
                title = it.title,
                total = it.total,
                subtotal = it.subtotal,
                discountedUnitPrice = it.discountedUnitPrice,
                unitPrice = it.unitPrice,
                measurements = measurementsConverter.reverse(it.measurements),
                receipt = receiptConverter.reverse(it.receipt)
            )
        }
    }

}
