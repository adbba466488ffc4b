/*
 * Reads the card count once from the repository's current state value, without collecting the flow
 * or suspending.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import javax.inject.Inject

class GetCurrentCardsSizeUseCase @Inject constructor(
    private val cardsRepository: UserCardsRepository,
) {
    fun getCardSize(): Int? {
        return when (val currentCardsState = cardsRepository.stateFlow.value) {
            // Initial gives null, while Data with no cards gives 0.
            UserCardState.Initial -> null
            is UserCardState.Data -> currentCardsState.cards.size
        }
    }
}
