/*
 * Creates an order from OrderParams and returns OrderDetails, with the work done by the injected
 * backend use case.
 */
package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.order.OrderParams

/**
 * Internal to the module; only the first and last type arguments of the backend use case are
 * fixed.
 */
internal class CreateOrderUseCase(
    backendUseCase: BackendUseCase<OrderParams, *, *, OrderDetails>
) : BackendMediatorUseCase<OrderParams, OrderDetails>(backendUseCase)
