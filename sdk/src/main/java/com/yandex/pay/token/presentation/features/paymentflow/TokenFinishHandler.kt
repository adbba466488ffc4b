/*
 * Closes the payment flow with the result held in the token result repository, first sending a
 * metrics event that matches that result.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository
import javax.inject.Inject

@ActivityScope
class TokenFinishHandler @Inject constructor(
    private val router: FullscreenRouter,
    private val metrica: Metrica,
    private val resultRepository: ITokenResultRepository
) {
    fun finish() {
        val result = resultRepository.get()
        // Cancelled, Failure and Success each map to their own event, and the failure message is
        // attached; any other result type is reported as PayAuth.
        when (result) {
            is YPayResult.Cancelled -> {
                metrica.send(PayEvent.PayCancel)
            }
            is YPayResult.Failure -> {
                metrica.send(PayEvent.PayFailure(result.errorMsg))
            }
            is YPayResult.Success -> {
                metrica.send(PayEvent.PaySuccess)
            }
            else -> {
                metrica.send(PayEvent.PayAuth)
            }
        }

        // The metric is sent before the router finishes, and the router receives the same result
        // object that was read at the start.
        router.finish(result)
    }
}
