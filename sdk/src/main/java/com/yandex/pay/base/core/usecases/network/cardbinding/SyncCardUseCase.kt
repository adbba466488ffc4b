package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.network.models.cards.CardId

/**
 * Sends card id to backend to sync user card.
 */
class SyncCardUseCase(
    backendUseCase: BackendUseCase<CardId, *, *, UserCard>
) : BackendMediatorUseCase<CardId, UserCard>(backendUseCase)
