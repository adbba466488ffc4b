/*
 * Feeds each user details emission, null included, into the screen state through
 * UserDetailsReducer, so the user area follows the latest value.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailsCollector(
    private val intent: IntentContext<State, PaymentSideEffect>
) : FlowCollector<UserDetails?> {
    override suspend fun emit(value: UserDetails?) {
        intent.reducer(UserDetailsReducer(value))
    }
}
