/*
 * On each update trigger while the user is authorized, fetches cards, settings and bank logos
 * concurrently and converts every card with its logo and enabled status. It then publishes the
 * list to the cards repository. It also seeds the default card repository, but only while that
 * repository is still in its initial state. A failed card request skips the update, while failed
 * logos or missing settings fall back to none.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.cards.CardId

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UpdateCardsMiddleware @Inject constructor(
    private val updateCardsInitiator: UpdateCardsInitiator,
    private val authFacade: IAuthFacade,
    private val cardsRepository: UserCardsRepository,
    private val defaultCardRepository: DefaultCardRepository,
    private val getUserCardsUseCase: GetUserCardsUseCase,
    private val getBankLogosUseCase: GetBankLogosUseCase,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val userCardsConverter: UserCardConverter,
    private val config: BaseConfig
) : Middleware {

    /**
     * The three requests start in parallel. Because coroutineScope waits for all its children, an
     * early null return still completes only after settings and logos finish.
     */
    private suspend fun getCards(): List<UserCard>? = coroutineScope {
        val userCardsDeferred = async { getUserCardsUseCase.execute(Unit) }
        val settingsDeferred = async { awaitSettingsUseCase.execute(Unit) }
        val bankLogosDeferred = async { getBankLogosUseCase.execute(Unit) }

        // A failed card request yields null, which tells the caller to leave the cards repository
        // unchanged.
        val allCards = userCardsDeferred.await().getOrNull() ?: return@coroutineScope null
        val defaultCardId = settingsDeferred.await()?.cardId
        // A logo failure becomes an empty map, so each card converts with a null logo instead of
        // aborting the load.
        val bankLogos = bankLogosDeferred.await().getOrDefault(emptyMap())

        val allowedAuthMethods = config.allowedAuthMethods
        val allowedCardNetworks = config.allowedCardNetworks
        val enabledCards = allCards.filter { it.isEnabled(allowedCardNetworks, allowedAuthMethods) }
        // Example: cards A (disabled), B and C with saved default A give enabled ids {B, C}; A is
        // not among them, so the default falls back to B.
        val enabledCardIds = enabledCards.map { it.id }.toSet()

        // Saved default card if it is enabled, otherwise the first enabled card
        val finalDefaultCardId = defaultCardId?.let { enabledCardIds.firstOrNull { it == defaultCardId} }
                ?: enabledCardIds.firstOrNull()

        // Disabled cards stay in the list; the converter receives the enabled id set to mark each
        // card.
        allCards
            .map { mapToUserCards(bankLogos, it, enabledCardIds) }
            .also { cards ->
                val defaultCard = cards.firstOrNull { it.id == finalDefaultCardId }
                // The default card is null when no card is enabled.
                updateDefaultCardRepository(defaultCard)
            }
    }

    private fun mapToUserCards(bankLogos: Map<String, BankLogo>, card: CardData, enabledCards: Set<CardId>) =
        UserCardConverter.Param(card, enabledCards, bankLogos[card.issuerBank]).let { userCardsConverter.convert(it) }

    private fun updateDefaultCardRepository(defaultCard: UserCard?) {
        // Only the first load while the state is Initial writes a default; later loads leave any
        // Data state untouched.
        if (defaultCardRepository.stateFlow.value is DefaultCardRepositoryState.Initial) {
            defaultCardRepository.reduce { DefaultCardRepositoryState.Data(defaultCard) }
        }
    }

    /**
     * Triggers arriving while not authorized are dropped. onEach suspends on getCards, so triggers
     * are handled one after another.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = updateCardsInitiator.updateTriggersFlow
        .filter { authFacade.isAuthorized() }
        .onEach {
            getCards()?.let { cardsList ->
                cardsRepository.reduce { UserCardState.Data(cardsList) }
            }
        }
        .launchIn(scope)
}
