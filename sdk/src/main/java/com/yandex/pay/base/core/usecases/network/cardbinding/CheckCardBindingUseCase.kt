package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.IFlowUseCase
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.core.network.models.cards.PurchaseToken

/**
 * Sends purchase token to backend and gets card binding state.
 *
 * @see CardBindingState
 */
class CheckCardBindingUseCase(
    actualUseCase: FlowUseCase<PurchaseToken, CardBindingState>
) : IFlowUseCase<PurchaseToken, CardBindingState> by actualUseCase
