/*
 * Handles each polling response of a card binding check, emits state changes to the given
 * collector and tells the poller whether to stop. A success status emits Authorized and ends
 * polling. wait_for_notification may emit Loading or a 3DS challenge, and every other status just
 * retries.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.polling.PollingStep

import kotlinx.coroutines.flow.FlowCollector

internal class CardBindingPollingHandler(
    private val collector: FlowCollector<CardBindingState>
) : suspend (CheckCardBindingResponseDto) -> PollingStep {

    /**
     * Prefixes the raw id, so "123" becomes CardId("card-x123").
     */
    private fun cardIdWorkaround(cardId: String): CardId {
        return CardId("card-x$cardId")
    }

    private suspend fun process3dsState(response: CheckCardBindingResponseDto) {
        // A finished 3DS step, either success or failed, emits Loading. Any other 3DS status emits
        // a challenge with empty extra parameters only when redirectUrl is present, and emits
        // nothing otherwise.
        when (response.status3ds) {
            "success", "failed" -> {
                collector.emit(CardBindingState.Loading)
            }
            else -> {
                response.redirectUrl
                    ?.let { url -> CardBindingState.ThreeDSChallenge(url, emptyMap()) }
                    ?.let { threeDSChallenge -> collector.emit(threeDSChallenge) }
            }
        }
    }

    override suspend fun invoke(response: CheckCardBindingResponseDto): PollingStep {

        // success requires a card id and throws IllegalArgumentException if it is null; the early
        // return is what stops polling.
        when (response.status) {
            "success" -> requireNotNull(response.cardId)
                .let { cardId -> CardBindingState.Authorized(cardIdWorkaround(cardId)) }
                .also { authState -> collector.emit(authState) }
                .also { return PollingStep.Done }
            "wait_for_notification" -> process3dsState(response)
        }

        // Reached for wait_for_notification and for any unknown status, so in those cases polling
        // continues.
        return PollingStep.Retry
    }
}
