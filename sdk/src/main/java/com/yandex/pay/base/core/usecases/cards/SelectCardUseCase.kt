/*
 * Makes the card with the given id the default one by looking it up in the current cards snapshot,
 * writing it into the default card repository and then passing the id to the settings update use
 * case.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Use case selecting given card as default
 */
class SelectCardUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultCardRepository: DefaultCardRepository,
    private val cardsRepository: UserCardsRepository,
    private val updateCardIdSettingsUseCase: UpdateCardIdSettingsUseCase,
) : UseCase<CardId, Unit>(coroutineDispatchers.mainImmediate) {

    /**
     * Reads the current value without waiting, so an Initial cards state or an unknown id gives
     * null; with cards A and B, asking for B returns B and asking for C returns null.
     */
    private fun getCardById(selectedCardId: CardId): UserCard? =
        when (val cardsState = cardsRepository.stateFlow.value) {
            UserCardState.Initial -> null
            is UserCardState.Data -> cardsState.cards.firstOrNull { card -> card.id == selectedCardId }
        }

    override suspend fun run(params: CardId) {
        // The in-memory default changes before settings are updated, and a null lookup still
        // stores Data with no card.
        defaultCardRepository.reduce {
            DefaultCardRepositoryState.Data(getCardById(params))
        }
        // The id is passed on even when no matching card was found.
        updateCardIdSettingsUseCase.execute(params)
    }
}
