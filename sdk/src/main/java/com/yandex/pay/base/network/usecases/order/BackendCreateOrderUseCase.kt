/*
 * Creates a payment order on the backend from the order params and returns the created order's
 * ids, currency and cart. transformRequest assembles the DTO from the payment sheet, the render
 * details and the optional user contact, using three converters. performRequest sends it through
 * YPayApi. transformResponse maps the server's order back through the reverse direction of the
 * same currency and cart converters.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams
import com.yandex.pay.base.network.converters.CartConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.CreateResponseDto
import com.yandex.pay.core.network.models.PaymentMethodDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendCreateOrderUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cartConverter: CartConverter,
    private val userContactConverter: UserContactConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<OrderParams, CreateRequestDto, CreateResponseDto, OrderDetails>(
    dispatchers
) {

    override suspend fun performRequest(request: CreateRequestDto): Result<CreateResponseDto> {
        return api.create(request)
    }

    override fun transformRequest(params: OrderParams): CreateRequestDto {
        // The payment method is always CARD, and the amount is taken from the cart's own total, so
        // the cart and the amount in the request match. A missing user contact leaves
        // billingContact null, and absent metadata also stays null.
        return CreateRequestDto(
            merchantId = params.paymentSheet.merchantData.id.value,
            currencyCode = currencyCodeConverter.convert(params.renderDetails.currencyCode),
            cart = cartConverter.convert(params.renderDetails.cart),
            paymentMethod = PaymentMethodDto(methodType = PaymentMethodType.CARD),
            orderAmount = params.renderDetails.cart.total,
            encryptedToken = params.renderDetails.encryptedToken,
            billingContact = params.userContact?.let(userContactConverter::convert),
            metadata = params.paymentSheet.metadata?.value,
        )
    }

    override fun transformResponse(response: CreateResponseDto): OrderDetails {
        // The server's order id is wrapped in OrderId, while checkoutOrderId is passed through
        // unchanged.
        return OrderDetails(
            orderId = response.order.orderId.let(::OrderId),
            checkoutOrderId = response.order.checkoutOrderId,
            currencyCode = currencyCodeConverter.reverse(response.order.currencyCode),
            cart = cartConverter.reverse(response.order.cart),
        )
    }
}
