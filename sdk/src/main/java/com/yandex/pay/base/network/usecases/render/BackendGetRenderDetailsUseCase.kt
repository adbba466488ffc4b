/*
 * Fetches render details for a payment sheet. transformRequest converts the sheet's cart and
 * currency code and copies the merchant id, order id and metadata into a RenderRequestDto.
 * performRequest sends that DTO through YPayApi.render. transformResponse converts only the order
 * part of the RenderResponseDto into RenderDetails. The base class type arguments chain
 * PaymentSheet to RenderRequestDto to RenderResponseDto to RenderDetails.
 */
package com.yandex.pay.base.network.usecases.render

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.OrderDetailsConverter
import com.yandex.pay.base.network.converters.PaymentCartConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetRenderDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val paymentCartConverter: PaymentCartConverter,
    private val orderDetailsConverter: OrderDetailsConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<PaymentSheet, RenderRequestDto, RenderResponseDto, RenderDetails>(
    dispatchers = dispatchers
) {

    override suspend fun performRequest(request: RenderRequestDto) = api.render(renderRequestDto = request)

    /**
     * merchantId is always unwrapped from its value holder. orderId and metadata are optional on
     * the sheet, so when either is null the DTO field is null too, through the safe call.
     */
    override fun transformRequest(params: PaymentSheet): RenderRequestDto {
        val cartDto = paymentCartConverter.convert(params.cart)
        val currencyCodeDto = currencyCodeConverter.convert(params.currencyCode)

        return RenderRequestDto(
            merchantId = params.merchantData.id.value,
            currencyCode = currencyCodeDto,
            cart = cartDto,
            orderId = params.orderId?.value,
            metadata = params.metadata?.value
        )
    }

    /**
     * Only response.order is read. Any other fields of RenderResponseDto play no part in the
     * RenderDetails result.
     */
    override fun transformResponse(response: RenderResponseDto) =
        orderDetailsConverter.convert(response.order)
}
