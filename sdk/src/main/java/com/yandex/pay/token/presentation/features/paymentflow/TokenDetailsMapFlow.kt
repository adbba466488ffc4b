/*
 * Cold flow adapter: collecting it collects the card flow and hands each card to
 * UserCardTokenDetailsCollector.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every selected card to the token payment details loaded for it
internal class TokenDetailsMapFlow(
    private val flow: Flow<UserCard>,
    private val useCase: GetTokenPaymentDetailsUseCase
) : Flow<TokenDetailsResponse> {
    override suspend fun collect(collector: FlowCollector<TokenDetailsResponse>) {
        // Fetches run one at a time inside the upstream collect, so the next card waits for the
        // current response.
        flow.collect(UserCardTokenDetailsCollector(collector, useCase))
    }
}
