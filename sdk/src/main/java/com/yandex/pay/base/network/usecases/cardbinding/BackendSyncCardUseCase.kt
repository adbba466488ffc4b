/*
 * Syncs one bound card with the backend and turns it into a UserCard that carries its issuer bank
 * logo. performRequest loads the bank logos first and then calls syncCard. On success, the card is
 * converted and checked against the configured card networks and auth methods, then wrapped
 * together with its logo. A sync failure is passed through unchanged, and transformResponse
 * returns the result as is.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Use case that combines fetching of bank logos and syncing the card itself.
 * Use case returns a [UserCard] model built from the synced card and its issuer bank logo.
 */
internal class BackendSyncCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val userCardConverter: UserCardConverter,
    private val cardConverter: CardConverter,
    private val bankLogosConverter: BankLogosConverter,
    private val config: BaseConfig,
) : BackendUseCase<CardId, SyncUserCardRequestDto, UserCard, UserCard>(dispatchers) {

    /**
     * The card id is passed through unchanged, and raiseOnInactive is always false for this use
     * case.
     */
    override fun transformRequest(params: CardId): SyncUserCardRequestDto = SyncUserCardRequestDto(
        cardId = params,
        raiseOnInactive = false,
    )

    /**
     * performRequest already produces the final UserCard, so no further conversion happens here.
     */
    override fun transformResponse(response: UserCard): UserCard = response

    /**
     * Logos are fetched before the sync call, so the sync still runs when the logo request fails,
     * and a logo failure never turns the result into a failure.
     */
    override suspend fun performRequest(request: SyncUserCardRequestDto): Result<UserCard> {
        // Bank logos are optional: a failed request falls back to an empty map
        val bankLogos = api.getBankLogos().getOrNull().orEmpty().map { (k, v) ->
            k to bankLogosConverter.convert(v)
        }.toMap()

        // Only a syncCard failure makes the result fail, and its exception is returned unchanged.
        return api.syncCard(request)
            .fold(
                onSuccess = { card ->
                    val userCard = cardConverter.convert(card).run {
                        val allowedAuthMethods = config.allowedAuthMethods
                        // The card's own id is listed as enabled only when isEnabled accepts it
                        // for the configured networks and auth methods; otherwise enabledCards is
                        // an empty set.
                        val availablePaymentMethodsIds =
                            if (isEnabled(config.allowedCardNetworks, allowedAuthMethods)) {
                                setOf(id)
                            } else {
                                emptySet()
                            }
                        // bankLogo is null when the issuer bank has no entry in the logo map,
                        // which includes every card when the logo request failed.
                        userCardConverter.convert(
                            UserCardConverter.Param(
                                card = this,
                                enabledCards = availablePaymentMethodsIds,
                                bankLogo = bankLogos[card.issuerBank]
                            )
                        )
                    }
                    Result.success(userCard)
                },
                onFailure = {
                    Result.failure(it)
                },
            )
    }
}
