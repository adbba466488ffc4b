/*
 * Exposes the cards repository's state flow on the main-immediate dispatcher given to the base
 * class, so callers see Initial as well as Data states.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCardsStateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: UserCardsRepository,
) : FlowUseCase<Unit, UserCardState>(dispatchers.mainImmediate) {
    override fun run(params: Unit): Flow<UserCardState> {
        // Returned as is, with no mapping or filtering.
        return cardsRepository.stateFlow
    }
}
