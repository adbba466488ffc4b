/*
 * Requests a payment token for a chosen card by sending a checkout to the backend. It then reads
 * back the token and details of the method used. As a BackendUseCase, it builds a CheckoutRequest
 * around a payment sheet assembled by the injected converters, posts it via YPayApi.checkout, and
 * maps the reply into a TokenCheckoutResult. PaymentMethodConverter works in both directions: it
 * converts the sheet's methods out and reverse-maps the type and card network back.
 */
package com.yandex.pay.base.network.usecases.paytoken

import com.yandex.pay.base.api.token.PaymentToken
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paytoken.CheckoutParams
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutResult
import com.yandex.pay.base.network.converters.CountryCodeConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.MerchantDataConverter
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendCheckoutUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val merchantDataConverter: MerchantDataConverter,
    private val paymentSheetOrderConverter: PaymentSheetOrderConverter,
    private val paymentMethodConverter: PaymentMethodConverter,
    private val contactConverter: UserContactConverter,
    private val countryCodeConverter: CountryCodeConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<CheckoutParams, CheckoutRequest, CheckoutResponseDto, TokenCheckoutResult>(dispatchers) {

    /**
     * Country code, currency code, order and payment methods come from params.tokenData. The card,
     * merchant origin, merchant data and billing contact come from params itself.
     */
    override fun transformRequest(
        params: CheckoutParams
    ): CheckoutRequest {
        val tokenData = params.tokenData
        // Optional inputs stay null rather than failing: a missing merchantOrigin sends a null
        // origin, and a missing billingContact skips the contact converter. Payment methods keep
        // their list order, with one converted entry per input.
        return CheckoutRequest(
            CheckoutDto(
                cardId = params.cardId,
                merchantOrigin = params.merchantOrigin?.value,
                sheet = PaymentSheetDto(
                    countryCode = countryCodeConverter.convert(tokenData.countryCode),
                    currencyCode = currencyCodeConverter.convert(tokenData.currencyCode),
                    merchant = merchantDataConverter.convert(params.merchantData),
                    order = paymentSheetOrderConverter.convert(tokenData.order),
                    paymentMethods =
                    tokenData.paymentMethods.map { paymentMethodConverter.convert(it) },
                    version = PAYMENT_SHEET_VERSION
                ),
                billingContact = params.billingContact?.let { contactConverter.convert(it) },
                challengeReturnPath = ""
            )
        )
    }

    /**
     * The request is passed to the API unchanged, and any failure the call raises is not caught
     * here.
     */
    override suspend fun performRequest(request: CheckoutRequest) = api.checkout(request)

    /**
     * The raw token string is wrapped in PaymentToken and lastFourDigits is copied as received.
     */
    override fun transformResponse(response: CheckoutResponseDto) = TokenCheckoutResult(
        paymentToken = PaymentToken(response.paymentToken),
        paymentMethodType = paymentMethodConverter
            .reverseMapMethodType(response.paymentMethodInfo.paymentMethodType),
        lastFourDigits = response.paymentMethodInfo.lastFourDigits,
        cardNetwork = paymentMethodConverter
            .reverseMapCardNetwork(response.paymentMethodInfo.cardNetworkDto)
    )

    /**
     * Holds the fixed sheet version written into every request that transformRequest builds.
     */
    private companion object {
        @Deprecated("")
        const val PAYMENT_SHEET_VERSION = 2
    }
}
