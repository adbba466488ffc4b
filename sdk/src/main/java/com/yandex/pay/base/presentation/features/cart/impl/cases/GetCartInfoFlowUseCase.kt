/*
 * Use case that exposes the cart repository's flow as a stream of CartInfo. The base FlowUseCase
 * is handed the main-immediate dispatcher, and the Unit parameter carries no input.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCartInfoFlowUseCase @Inject constructor(
    dispatcher: CoroutineDispatchers,
    private val cartInfoRepository: CartInfoRepository,
) : FlowUseCase<Unit, CartInfo>(dispatcher.mainImmediate) {

    /**
     * Returns the repository flow unchanged, with no mapping or filtering.
     */
    override fun run(params: Unit): Flow<CartInfo> = cartInfoRepository.stateFlow
}
