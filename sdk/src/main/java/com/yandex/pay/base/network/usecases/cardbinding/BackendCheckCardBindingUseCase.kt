/*
 * Checks the binding status for a purchase token by calling the Trust API with the signed-in
 * user's OAuth token and a handler built around this flow's collector. The flow block never emits
 * by itself, so any CardBindingState values can reach subscribers only through that handler. A
 * failed call is rethrown by getOrThrow and ends the flow with its exception.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class BackendCheckCardBindingUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val api: TrustApi,
    private val authFacade: IAuthFacade,
    private val trustEnvironment: TrustEnvironment,
) : FlowUseCase<PurchaseToken, CardBindingState>(coroutineDispatchers.io) {

    override fun run(params: PurchaseToken): Flow<CardBindingState> = flow {
        // The token is read anew on each collection, since the flow is cold. With no signed-in
        // user, collection fails before any request is sent.
        val oauthToken = when (val state = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Authorized -> state.token
            is IAuthFacade.TokenState.Empty -> throw IllegalStateException("empty oauth token")
        }
        val handler = CardBindingPollingHandler(collector = this)
        api.checkCardBinding(
            oauthToken = oauthToken,
            serviceToken = trustEnvironment.serviceToken,
            request = CheckCardBindingRequestDto(purchaseToken = params),
            handler = handler
        ).getOrThrow()
    }
}
