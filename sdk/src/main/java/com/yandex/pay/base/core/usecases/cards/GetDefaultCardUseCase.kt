/*
 * Exposes the repository's default card as a flow, skipping its Initial state so collectors get
 * nothing until a Data state appears, then each Data state's card.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

/**
 * Use case fetching default card
 */
class GetDefaultCardUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultCardRepository: DefaultCardRepository
) : FlowUseCase<Unit, UserCard?>(coroutineDispatchers.mainImmediate) {

    /**
     * A null emission means the repository holds Data without a card, not that loading is still
     * pending.
     */
    override fun run(params: Unit): Flow<UserCard?> =
        defaultCardRepository.stateFlow
            .filterNot { it is DefaultCardRepositoryState.Initial }
            .map { state ->
                when (state) {
                    is DefaultCardRepositoryState.Data -> state.card
                    // Initial is filtered out above, so this branch is never taken; it only keeps
                    // the when exhaustive.
                    DefaultCardRepositoryState.Initial -> null
                }
            }
}
