/*
 * Turns the card state stream from GetCardsStateUseCase into a stream of card lists. Each emitted
 * state is mapped one-to-one, so this flow emits as often as the state flow does.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCardsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCardsStateUseCase: GetCardsStateUseCase,
) : FlowUseCase<Unit, List<UserCard>?>(dispatchers.mainImmediate) {
    override fun run(params: Unit): Flow<List<UserCard>?> {
        return getCardsStateUseCase.execute().map {
            when (it) {
                is UserCardState.Initial -> null
                is UserCardState.Data -> it.cards
            }
        }
    }
}
