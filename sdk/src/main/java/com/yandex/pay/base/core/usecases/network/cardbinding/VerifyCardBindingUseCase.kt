package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.PurchaseToken

/**
 * Sends card binding id to backend and gets purchase token.
 */
class VerifyCardBindingUseCase(
    backendUseCase: BackendUseCase<CardBindingId, *, *, PurchaseToken>
) : BackendMediatorUseCase<CardBindingId, PurchaseToken>(backendUseCase)
