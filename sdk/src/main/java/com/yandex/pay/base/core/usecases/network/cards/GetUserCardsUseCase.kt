package com.yandex.pay.base.core.usecases.network.cards

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.CardData

/**
 * Retrieves the user's cards.
 */
internal class GetUserCardsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, List<CardData>>
) : BackendMediatorUseCase<Unit, List<CardData>>(backendUseCase)
