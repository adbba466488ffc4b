/*
 * Runs a checkout: CheckoutParams go to the injected backend use case and a TokenCheckoutResult
 * comes back through BackendMediatorUseCase.
 */
package com.yandex.pay.base.core.usecases.network.paytoken

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paytoken.CheckoutParams
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutResult

/**
 * Public, so it is reachable outside the module, unlike the internal use cases here.
 */
class CheckoutUseCase(
    backendUseCase: BackendUseCase<CheckoutParams, *, *, TokenCheckoutResult>
) : BackendMediatorUseCase<CheckoutParams, TokenCheckoutResult>(backendUseCase)
