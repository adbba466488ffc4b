/*
 * Builds a payment sheet validation request from ValidatePaymentSheetParams and sends it through
 * YPayApi.validatePaymentSheet, returning no data. transformRequest passes the token data's
 * country code, currency code, order and payment methods, plus the merchant data, through injected
 * converters into a PaymentSheetDto. It wraps that DTO with the merchant origin in a
 * ValidatePaymentSheetDto, then in a ValidatePaymentSheetRequest. The base class type arguments
 * chain params to request to a Unit response to a Unit result, so a call yields nothing beyond its
 * completion.
 */
package com.yandex.pay.base.network.usecases.paytoken

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams
import com.yandex.pay.base.network.converters.CountryCodeConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.MerchantDataConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Fixed sheet version written into every PaymentSheetDto built here; it is never read from the
 * params.
 */
private const val PAYMENT_SHEET_VERSION = 2

/**
 * dispatchers is only forwarded to the base class and is not kept as a field here.
 */
internal class BackendValidateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val merchantDataConverter: MerchantDataConverter,
    private val paymentSheetOrderConverter: PaymentSheetOrderConverter,
    private val paymentMethodConverter: PaymentMethodConverter,
    private val countryCodeConverter: CountryCodeConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<ValidatePaymentSheetParams, ValidatePaymentSheetRequest, Unit, Unit>(
    dispatchers = dispatchers,
) {

    override suspend fun performRequest(request: ValidatePaymentSheetRequest) =
        api.validatePaymentSheet(request = request)

    /**
     * Country, currency, order and payment methods all come from params.tokenData, and the
     * merchant comes from params.merchantData. Payment methods are converted one by one in their
     * original order, so an empty list gives an empty paymentMethods list.
     */
    override fun transformRequest(params: ValidatePaymentSheetParams): ValidatePaymentSheetRequest =
        ValidatePaymentSheetDto(
            merchantOrigin = params.merchantOrigin,
            sheet = PaymentSheetDto(
                countryCode = countryCodeConverter.convert(from = params.tokenData.countryCode),
                currencyCode = currencyCodeConverter.convert(from = params.tokenData.currencyCode),
                merchant = merchantDataConverter.convert(from = params.merchantData),
                order = paymentSheetOrderConverter.convert(from = params.tokenData.order),
                paymentMethods = params.tokenData.paymentMethods.map { method ->
                    paymentMethodConverter.convert(from = method)
                },
                version = PAYMENT_SHEET_VERSION
            ),
        ).let { dto ->
            ValidatePaymentSheetRequest(validatePaymentSheetDto = dto)
        }

    /**
     * The API response type is Unit, so there is nothing to map, and the result is Unit whatever
     * the call returned.
     */
    override fun transformResponse(response: Unit) = Unit
}
