/*
 * Calls the token details use case for each incoming card and emits its response downstream.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class UserCardTokenDetailsCollector<T>(
    private val collector: FlowCollector<TokenDetailsResponse>,
    private val useCase: GetTokenPaymentDetailsUseCase
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be UserCard; TokenDetailsMapFlow supplies a Flow<UserCard>, so the cast
        // holds there.
        val params = value as UserCard
        collector.emit(useCase.execute(params))
    }
}
