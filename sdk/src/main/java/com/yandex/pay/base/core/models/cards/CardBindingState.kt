package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

/**
 * Where a card binding stands, from not started through 3DS to its result.
 */
sealed interface CardBindingState {
    object NotStarted : CardBindingState
    object Initial : CardBindingState
    object Loading : CardBindingState
    data class ThreeDSChallenge(val challengeUrl: String, val headers: Map<String, String>) :
        CardBindingState

    data class Authorized(val cardId: CardId) : CardBindingState
    data class Error(val exception: Throwable) : CardBindingState
    data class Success(val card: UserCard) : CardBindingState
}
