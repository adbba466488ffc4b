/*
 * Types a BackendMediatorUseCase for merchant id lookups, from MerchantIdRequestParams to
 * MerchantIdRequestResponse.
 */
package com.yandex.pay.base.core.usecases.network.url

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestResponse

/**
 * Adds no members; the star projections accept any backend use case whose outer types match.
 */
internal class GetMerchantIdByUrlUseCase(
    backendUseCase: BackendUseCase<MerchantIdRequestParams, *, *, MerchantIdRequestResponse>
) : BackendMediatorUseCase<MerchantIdRequestParams, MerchantIdRequestResponse>(backendUseCase)
