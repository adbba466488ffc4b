/*
 * Binds a payment method to a checkout order through YPayApi.bindSession and returns no data. The
 * request step builds the body from the params' payment method and keeps the params in a pair with
 * it. It does this because the perform step reads the checkout order id from the params for the
 * call.
 */
package com.yandex.pay.base.network.usecases.sessionbinding

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendSessionBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<SessionBindingParams, Pair<SessionBindingParams, SessionBindingRequestDto>, Unit, Unit>(
    dispatchers = dispatchers,
) {

    override fun transformRequest(
        params: SessionBindingParams,
    ): Pair<SessionBindingParams, SessionBindingRequestDto> {
        return params to SessionBindingRequestDto(
            paymentMethod = params.paymentMethod
        )
    }

    override suspend fun performRequest(
        request: Pair<SessionBindingParams, SessionBindingRequestDto>,
    ): Result<Unit> {
        return api.bindSession(
            checkoutOrderId = request.first.checkoutOrderId.value,
            request = request.second,
        )
    }

    /**
     * The API gives back only success or failure, so a successful response maps straight to Unit.
     */
    override fun transformResponse(response: Unit) = Unit
}
