/*
 * Resolves order details from OrderByUrlParams, mapping them to OrderByUrlDetails through the
 * backend use case passed to BackendMediatorUseCase.
 */
package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams

/**
 * A thin typed subclass of BackendMediatorUseCase; it adds no state or methods.
 */
internal class GetOrderByUrlUseCase(
    backendUseCase: BackendUseCase<OrderByUrlParams, *, *, OrderByUrlDetails>
) : BackendMediatorUseCase<OrderByUrlParams, OrderByUrlDetails>(backendUseCase)
