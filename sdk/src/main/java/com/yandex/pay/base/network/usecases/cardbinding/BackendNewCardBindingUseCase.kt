/*
 * Registers a new card with the Trust backend from already encrypted card data and yields the new
 * binding's id. The overrides chain by type. transformRequest adds the environment's service token
 * and region to the ciphertext and hash name. performRequest sends that request with the user's
 * OAuth token. transformResponse keeps only the binding id.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendNewCardBindingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: TrustApi,
    private val authFacade: IAuthFacade,
    private val trustEnvironment: TrustEnvironment,
) : BackendUseCase<EncryptedCardData, NewCardBindingRequestDto, NewCardBindingResponseDto, CardBindingId>(dispatchers) {

    override fun transformRequest(params: EncryptedCardData): NewCardBindingRequestDto =
        NewCardBindingRequestDto(
            cardDataEncrypted = params.dataEncryptedBase64,
            hashAlgorithm = params.hashAlgorithm,
            serviceToken = trustEnvironment.serviceToken.value,
            regionId = trustEnvironment.regionId.value,
        )

    override suspend fun performRequest(
        request: NewCardBindingRequestDto,
    ): Result<NewCardBindingResponseDto> {
        // The token is read when the request is made. With no signed-in user this throws, rather
        // than returning a failed Result.
        val oauthToken = when (val state = authFacade.tokenState.value) {
            is IAuthFacade.TokenState.Authorized -> state.token
            is IAuthFacade.TokenState.Empty -> throw IllegalStateException("empty oauth token")
        }
        return api.newCardBinding(
            oauthToken = oauthToken,
            serviceToken = trustEnvironment.serviceToken,
            request = request,
        )
    }

    /**
     * Only bindingData.id is kept from the response.
     */
    override fun transformResponse(response: NewCardBindingResponseDto): CardBindingId =
        CardBindingId(value = response.bindingData.id)
}
