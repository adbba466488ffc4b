/*
 * Keeps card data in step with authorization. It collects the auth facade's token state in the
 * caller's scope. On each emission it either asks the update initiator to refresh cards or resets
 * the cards repository to its initial state. The returned job is what the binder's cancellation
 * stops.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class TriggerUpdateMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val cardsRepository: UserCardsRepository,
    private val updateCardsInitiator: UpdateCardsInitiator
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job {
        return authFacade.tokenState
            .onEach {
                // For example, the emissions Authorized, Empty, Authorized produce an update
                // trigger, then a reset to UserCardState.Initial, then a second update trigger, in
                // that order.
                when (it) {
                    is IAuthFacade.TokenState.Authorized -> updateCardsInitiator.triggerUpdate()
                    is IAuthFacade.TokenState.Empty -> cardsRepository.reduce { UserCardState.Initial }
                }
            }
            .launchIn(scope)
    }
}
