/*
 * Builds a PaymentSheet for the cart flow by combining the caller's currency code, cart, order id
 * and metadata with the configured merchant data and the current pay locale. The work runs on the
 * immediate main dispatcher and reads only the config and the passed-in data.
 */
package com.yandex.pay.base.core.usecases.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.extensions.currentPayLocale
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

public class CreatePaymentSheetUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val config: BaseConfig
) : UseCase<PaymentData.CartFlowData, PaymentSheet>(dispatchers.mainImmediate) {

    override suspend fun run(params: PaymentData.CartFlowData): PaymentSheet {
        // The order id comes from calling params.orderId(), and currentPayLocale() is read on each
        // run, so a locale change shows up in the next sheet built.
        return PaymentSheet(
            merchantData = config.merchantData,
            currencyCode = params.currencyCode,
            cart = params.cart,
            orderId = params.orderId(),
            locale = currentPayLocale(),
            metadata = params.metadata
        )
    }
}
