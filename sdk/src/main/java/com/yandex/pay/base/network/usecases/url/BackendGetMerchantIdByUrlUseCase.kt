/*
 * Resolves a payment URL to its merchant through the pay API. The URL from MerchantIdRequestParams
 * becomes the paymentUrl of the request DTO, which has the same type that performRequest sends.
 * The API's response DTO is then copied into MerchantIdRequestResponse.
 */
package com.yandex.pay.base.network.usecases.url

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestResponse
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetMerchantIdByUrlUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val payApi: YPayApi,
) : BackendUseCase<MerchantIdRequestParams, GetMerchantIdByUrlRequestDto, GetMerchantIdResponseDto, MerchantIdRequestResponse>(dispatchers) {

    override suspend fun performRequest(request: GetMerchantIdByUrlRequestDto): Result<GetMerchantIdResponseDto> {
        // The API's Result is returned as is, so failures pass through without being caught or
        // remapped here.
        return payApi.getMerchantIdByUrl(request)
    }

    override fun transformRequest(params: MerchantIdRequestParams): GetMerchantIdByUrlRequestDto {
        return GetMerchantIdByUrlRequestDto(paymentUrl = params.url)
    }

    override fun transformResponse(response: GetMerchantIdResponseDto): MerchantIdRequestResponse {
        // Copies field for field: only merchantId changes type, being wrapped in MerchantId, while
        // fullPaymentUrl and orderToken pass through unchanged.
        return MerchantIdRequestResponse(
            merchantId = MerchantId(response.merchantId),
            fullPaymentUrl = response.fullPaymentUrl,
            orderToken = response.orderToken,
        )
    }
}
