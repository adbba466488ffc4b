/*
 * Fetches the split payment plans offered for a merchant, currency and order amount. The request
 * step unwraps the merchant id, runs the currency code through CurrencyCodeConverter and builds
 * the DTO. The DTO goes to YPayApi.getSplitPlans, and SplitPlanConverter turns the reply into
 * SplitPlans. The base class's type parameters tie each step's output type to the next step's
 * input.
 */
package com.yandex.pay.base.network.usecases.split

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.pay.base.network.converters.SplitPlanConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import java.text.ParseException

import javax.inject.Inject

/**
 * Keeps Kotlin from adding wildcards to the generic types in this class's Java signatures.
 */
@JvmSuppressWildcards
internal class BackendGetSplitPlansUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val splitPlanConverter: SplitPlanConverter,
) : BackendUseCase<SplitPlansRequest, SplitPlansRequestDto, SplitPlansResponseDto, SplitPlans>(
    dispatchers = dispatchers
) {

    override fun transformRequest(
        params: SplitPlansRequest
    ): SplitPlansRequestDto {
        return SplitPlansRequestDto(
            merchantId = params.merchantId.value,
            currencyCode = currencyCodeConverter.convert(params.currencyCode),
            orderAmount = params.orderAmount
        )
    }

    override suspend fun performRequest(
        request: SplitPlansRequestDto
    ): Result<SplitPlansResponseDto> {
        return api.getSplitPlans(
            request = request
        )
    }

    /**
     * Declares ParseException for Java callers; this method adds no handling, so whatever the
     * converter throws passes straight out.
     */
    @Throws(ParseException::class)
    override fun transformResponse(
        response: SplitPlansResponseDto
    ): SplitPlans {
        return splitPlanConverter.convert(response)
    }
}
