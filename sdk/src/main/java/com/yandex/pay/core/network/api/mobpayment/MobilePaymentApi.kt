/*
 * Declares the card binding verification call, which takes the user's identity, tokens and request
 * body and returns its outcome as a Result.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.trust.ServiceToken

internal interface MobilePaymentApi {

    /**
     * Silences the detekt warning about the long parameter list of this method.
     */
    @Suppress("LongParameterList")
    suspend fun verifyBinding(
        uid: String,
        oAuthToken: String,
        serviceToken: ServiceToken,
        verifyBindingRequestDto: VerifyBindingRequestDto,
    ): Result<VerifyBindingResponseDto>
}
