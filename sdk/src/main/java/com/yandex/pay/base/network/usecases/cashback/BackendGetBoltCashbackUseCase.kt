/*
 * Gets cashback details for a CashbackOwner. The generic types chain together: transformRequest
 * turns the owner into a CashbackRequestDto, performRequest sends that DTO to the payment API, and
 * transformResponse turns the CashbackResponseDto into a Cashback. Unlike SimpleBackendUseCase,
 * BackendUseCase takes input params, so this class also provides the request mapping. Both
 * conversions are handed to injected converters.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.network.converters.CashbackRequestConverter
import com.yandex.pay.base.network.converters.CashbackResponseConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Execute backend API method that returns Bolt-related cashback information.
 */
class BackendGetBoltCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val cashbackRequestConverter: CashbackRequestConverter,
    private val cashbackResponseConverter: CashbackResponseConverter
) : BackendUseCase<CashbackOwner, CashbackRequestDto, CashbackResponseDto, Cashback>(
    dispatchers
) {

    /**
     * The API's Result is returned as it is, so a failure reaches the caller as a failed Result
     * and is not mapped here.
     */
    override suspend fun performRequest(request: CashbackRequestDto): Result<CashbackResponseDto> {
        return api.getCashback(request)
    }

    /**
     * The converter alone decides which request fields are derived from the owner.
     */
    override fun transformRequest(params: CashbackOwner): CashbackRequestDto {
        return cashbackRequestConverter.convert(params)
    }

    override fun transformResponse(response: CashbackResponseDto): Cashback {
        return cashbackResponseConverter.convert(response)
    }

}
