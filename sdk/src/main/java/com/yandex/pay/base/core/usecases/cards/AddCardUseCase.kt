/*
 * Adds a user card to the cards repository and then makes that same card the default card. The new
 * card list is built from the repository's current state inside the reduce lambda, while the
 * default-card state is replaced outright by the new card.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class AddCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: UserCardsRepository,
    private val defaultCardRepository: DefaultCardRepository,
) : UseCase<UserCard, Unit>(dispatchers.default) {
    override suspend fun run(params: UserCard) {
        cardsRepository.reduce { state ->
            when(state) {
                is UserCardState.Initial -> UserCardState.Data(listOf(params))
                is UserCardState.Data -> UserCardState.Data(state.cards.newListWithSelectedCard(params))
            }
        }

        defaultCardRepository.reduce {
            DefaultCardRepositoryState.Data(params)
        }
    }

    /**
     * Appends at the end with no check for an equal card already present, so adding A to [A, B]
     * gives [A, B, A].
     */
    private fun List<UserCard>.newListWithSelectedCard(selectedUserCard: UserCard): List<UserCard> =
        this + selectedUserCard
}
