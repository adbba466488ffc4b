/*
 * Builds the RenderDetails model from an OrderDetailsDto received from the network, handing
 * currency, cart and required fields to their own converters.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.core.network.models.OrderDetailsDto
import javax.inject.Inject

internal class OrderDetailsConverter @Inject constructor(
    private val cartConverter: CartConverter,
    private val orderRequiredFieldsConverter: OrderRequiredFieldsConverter,
    private val currencyCodeConverter: CurrencyCodeConverter
) : OneWayConverter<OrderDetailsDto, RenderDetails> {

    /**
     * The cart and currency use reverse, which goes from DTO to model, while the one-way
     * required-fields converter uses convert. encryptedToken is passed by position, so it must
     * remain the fourth parameter of RenderDetails.
     */
    override fun convert(from: OrderDetailsDto) = RenderDetails(
        currencyCode = currencyCodeConverter.reverse(from.currencyCode),
        cart = cartConverter.reverse(from.cart),
        requiredFields = orderRequiredFieldsConverter.convert(from.requiredFields),
        from.encryptedToken,
    )
}
