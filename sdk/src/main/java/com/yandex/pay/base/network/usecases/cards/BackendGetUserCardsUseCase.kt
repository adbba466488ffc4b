/*
 * Requests the user's cards from the payment API and turns each returned card DTO into CardData.
 * Like the other SimpleBackendUseCase subclasses, it supplies only the raw request and the list
 * mapping, and passes the dispatchers up to the base.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.architecture.usecases.SimpleBackendUseCase
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserCardsDto
import com.yandex.pay.core.network.request.user.GetUserCardsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

class BackendGetUserCardsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsConverter: CardConverter,
    private val api: YPayApi
) : SimpleBackendUseCase<UserCardsDto, List<CardData>>(dispatchers) {

    override suspend fun performRequest(): Result<UserCardsDto> {
        // The request is built with its defaults, so nothing from the caller shapes this call.
        return api.getUserCards(GetUserCardsRequest())
    }

    override fun transformResponse(response: UserCardsDto): List<CardData> {
        // Cards keep the order they were returned in, and an empty cards list gives an empty
        // result.
        return response.cards.map(cardsConverter::convert)
    }
}
