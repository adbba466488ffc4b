/*
 * Looks up an order by its payment URL on the backend and turns the reply into an
 * OrderByUrlDetails model. As a BackendUseCase, it supplies three steps: wrapping the URL into a
 * request DTO, calling YPayApi.getOrderByUrl, and mapping the nested order DTO through the
 * injected converters. The dispatchers go straight to the base class, and no other state is kept.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.MetadataConverter
import com.yandex.pay.base.network.converters.OrderRequiredFieldsConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetOrderByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cartConverter: CartConverter,
    private val metadataConverter: MetadataConverter,
    private val orderRequiredFieldsConverter: OrderRequiredFieldsConverter,
    private val currencyCodeConverter: CurrencyCodeConverter
) : BackendUseCase<OrderByUrlParams, GetOrderByUrlRequestDto, GetOrderByUrlResponseDto,
        OrderByUrlDetails>(dispatchers) {

    /**
     * Only the payment URL is sent; no other field of the params reaches the request.
     */
    override fun transformRequest(
        params: OrderByUrlParams
    ) = GetOrderByUrlRequestDto(params.paymentUrl)

    override suspend fun performRequest(
        request: GetOrderByUrlRequestDto
    ) = api.getOrderByUrl(request)

    /**
     * Every field is read from response.order. Currency code and cart use the converters' reverse
     * direction, while metadata and required fields use convert.
     */
    override fun transformResponse(response: GetOrderByUrlResponseDto) = OrderByUrlDetails(
        orderId = OrderId(response.order.orderId),
        checkoutOrderId = response.order.checkoutOrderId,
        currencyCode = currencyCodeConverter.reverse(response.order.currencyCode),
        cart = cartConverter.reverse(response.order.cart),
        metadata = response.order.metadata?.let {
            // Metadata is optional, so a null value stays null and never reaches the converter.
            metadataConverter.convert(it)
        },
        requiredFields = orderRequiredFieldsConverter.convert(
            response.order.requiredFields
        ),
        // Unknown payment method names fall back to CARD
        availablePaymentMethods = response.order.availablePaymentMethods.map {
            // Names match case-sensitively and toSet drops duplicates, so [SPLIT, split, CARD]
            // yields {SPLIT, CARD}, and an empty list yields an empty set.
            when (it) {
                "CARD" -> PaymentMethodType.CARD
                "SPLIT" -> PaymentMethodType.SPLIT
                else -> PaymentMethodType.CARD
            }
        }.toSet()
    )
}
