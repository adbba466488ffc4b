/*
 * Fetches cashback for a tokenized payment from the backend. It fills in the hooks of
 * BackendUseCase: transformRequest builds a CashbackRequestDto from TokenCashbackParams with the
 * injected converters, performRequest sends it through YPayApi.getCashback, and transformResponse
 * maps the reply to Cashback. This class keeps no state of its own beyond its injected
 * collaborators.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.paytoken.TokenCashbackParams
import com.yandex.pay.base.network.converters.CashbackResponseConverter
import com.yandex.pay.base.network.converters.CountryCodeConverter
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.MerchantDataConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Maps TokenCashbackParams to a cashback request built around a payment sheet, and maps the reply
 * to Cashback.
 */
internal class BackendGetTokenCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val merchantDataConverter: MerchantDataConverter,
    private val paymentSheetOrderConverter: PaymentSheetOrderConverter,
    private val cashbackResponseConverter: CashbackResponseConverter,
    private val paymentMethodConverter: PaymentMethodConverter,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val countryCodeConverter: CountryCodeConverter,
) : BackendUseCase<TokenCashbackParams, CashbackRequestDto, CashbackResponseDto, Cashback>(dispatchers) {

    /**
     * The API's Result is returned unchanged, so a failure reaches the base class as it came, with
     * no retry or mapping here.
     */
    override suspend fun performRequest(request: CashbackRequestDto): Result<CashbackResponseDto> =
        api.getCashback(request)

    /**
     * Country, currency, order and payment methods come from params.tokenData, while merchant data
     * and card id are read from params itself.
     */
    override fun transformRequest(params: TokenCashbackParams): CashbackRequestDto {
        // usage is true on every request. cardId becomes null when params.cardId is null. Payment
        // methods keep their order and count, so an empty list gives an empty list, and three
        // methods give three converted entries.
        return CashbackRequestDto(
            sheet = PaymentSheetDto(
                countryCode = countryCodeConverter.convert(params.tokenData.countryCode),
                currencyCode = currencyCodeConverter.convert(params.tokenData.currencyCode),
                merchant = merchantDataConverter.convert(params.merchantData),
                order = paymentSheetOrderConverter.convert(params.tokenData.order),
                paymentMethods = params.tokenData.paymentMethods
                    .map { paymentMethodConverter.convert(it) },
                version = PAYMENT_SHEET_VERSION,
            ),
            cardId = params.cardId?.value,
            usage = true
        )
    }

    /**
     * All mapping is delegated to CashbackResponseConverter, and this method adds no checks or
     * defaults.
     */
    override fun transformResponse(response: CashbackResponseDto): Cashback {
        return cashbackResponseConverter.convert(response)
    }

    /**
     * Being private, the companion keeps the sheet version visible only inside this use case.
     */
    private companion object {
        /**
         * Fixed payment sheet version, sent with every request built here.
         */
        private const val PAYMENT_SHEET_VERSION = 2
    }

}
