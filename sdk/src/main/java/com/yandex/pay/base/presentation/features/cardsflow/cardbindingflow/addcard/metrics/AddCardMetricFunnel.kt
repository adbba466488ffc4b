/*
 * Turns card-binding states into funnel events sent to Metrica, with timings measured from the
 * first started state. On the first state other than NotStarted, send starts a timer. It then maps
 * the state to an event and drops the event when its name matches the previous one, so repeated
 * states report only once. The timer is never reset, so one instance times a single binding
 * attempt.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.metrica.events.EventAddCardProcess
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class AddCardMetricFunnel(private val metrica: Metrica) {

    @Volatile
    private var lastEvent: EventAddCardProcess? = null
    private var marker: TimeMark? = null

    private fun CardBindingState.toMetric(marker: TimeMark) = when (this) {
        is CardBindingState.Authorized,
        is CardBindingState.Success -> {
            EventAddCardProcess.Finished(isSuccess = true, timeMillis = marker.elapsedNow().inWholeMilliseconds)
        }
        is CardBindingState.Error -> {
            EventAddCardProcess.Finished(isSuccess = false, timeMillis = marker.elapsedNow().inWholeMilliseconds)
        }
        // NotStarted maps to no event, so send returns without sending or recording anything.
        CardBindingState.NotStarted -> null
        CardBindingState.Loading -> EventAddCardProcess.Loading(timeMillis = marker.elapsedNow().inWholeMilliseconds)
        CardBindingState.Initial -> EventAddCardProcess.Start
        is CardBindingState.ThreeDSChallenge -> EventAddCardProcess.Challenge(
            timeMillis = marker.elapsedNow().inWholeMilliseconds
        )
    }

    fun send(addCardState: CardBindingState) {
        if (marker == null && lastEvent == null && addCardState !is CardBindingState.NotStarted) {
            marker = markNow()
        }
        val marker = marker ?: return
        val event = addCardState.toMetric(marker) ?: return

        // Comparing names rather than whole events means two Loading events with different timings
        // still count as duplicates.
        if (lastEvent != null && lastEvent?.name == event.name) {
            return
        }
        lastEvent = event
        metrica.send(event)
    }
}
