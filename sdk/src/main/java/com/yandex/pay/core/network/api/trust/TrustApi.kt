/*
 * Declares the calls that start a new card binding and check its status. Each call is
 * authenticated by both an OAuth token and a service token, and each wraps its response in a
 * Result.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.auth.OAuthToken
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingStep

internal interface TrustApi {
    suspend fun newCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: NewCardBindingRequestDto,
    ): Result<NewCardBindingResponseDto>

    /**
     * The handler maps each received check response to a PollingStep.
     */
    suspend fun checkCardBinding(
        oauthToken: OAuthToken,
        serviceToken: ServiceToken,
        request: CheckCardBindingRequestDto,
        handler: suspend (CheckCardBindingResponseDto) -> PollingStep,
    ): Result<CheckCardBindingResponseDto>
}
