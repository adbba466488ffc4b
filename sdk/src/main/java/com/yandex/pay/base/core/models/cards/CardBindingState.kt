package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

/**
 * Open interface, not sealed, so a when over it needs an else branch.
 */
interface CardBindingState {
    object NotStarted : CardBindingState
    object Initial : CardBindingState
    object Loading : CardBindingState
    data class ThreeDSChallenge(val challengeUrl: String, val headers: Map<String, String>) :
        CardBindingState

    data class Authorized(val cardId: CardId) : CardBindingState
    data class Error(val exception: Throwable) : CardBindingState
    data class Success(val card: UserCard) : CardBindingState
}
