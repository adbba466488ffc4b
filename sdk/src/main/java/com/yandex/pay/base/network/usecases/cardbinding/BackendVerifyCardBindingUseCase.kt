/*
 * Verifies a card binding for the signed-in user and returns the purchase token from the backend
 * reply. performRequest reads the current OAuth token and then fetches user details to get the
 * uid. It sends both, together with the Trust service token, to verifyBinding. transformRequest
 * only wraps the binding id, and transformResponse unwraps the token string into a PurchaseToken.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

/**
 * Use case that verifies a card binding on behalf of the authorized user
 * and returns the resulting [PurchaseToken].
 */
internal class BackendVerifyCardBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: MobilePaymentApi,
    private val authFacade: IAuthFacade,
    private val userDetailsUseCase: RequestUserDetailsUseCase,
    private val trustEnvironment: TrustEnvironment,
) : BackendUseCase<CardBindingId, VerifyBindingRequestDto, VerifyBindingResponseDto, PurchaseToken>(dispatchers) {
    override fun transformRequest(params: CardBindingId): VerifyBindingRequestDto {
        return VerifyBindingRequestDto(
            cardBindingId = params,
        )
    }

    @Suppress("MaxLineLength")
    override fun transformResponse(response: VerifyBindingResponseDto): PurchaseToken = PurchaseToken(response.purchaseToken)

    override suspend fun performRequest(request: VerifyBindingRequestDto): Result<VerifyBindingResponseDto> {
        // The token state is read once, at call time, and an Empty state throws
        // IllegalStateException rather than returning a failed Result.
        val token = authFacade.tokenState.value.let {
            when (it) {
                is IAuthFacade.TokenState.Authorized -> it.token
                is IAuthFacade.TokenState.Empty -> error("empty oauth token")
            }
        }
        // getOrThrow rethrows a user details failure, so verification is never sent without a uid.
        val userDetails = userDetailsUseCase.execute(Unit).getOrThrow()
        // The result of verifyBinding is returned as is, whether it succeeded or failed.
        return api.verifyBinding(userDetails.uid, token.value, trustEnvironment.serviceToken, request)
    }
}
