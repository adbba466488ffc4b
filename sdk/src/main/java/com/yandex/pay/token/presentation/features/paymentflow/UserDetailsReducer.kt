/*
 * Reducer that replaces only the user part of the state.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.mvi.components.StateContext

internal class UserDetailsReducer(
    private val userDetails: UserDetails?
) : (StateContext<State>) -> State {
    override fun invoke(stateContext: StateContext<State>): State = stateContext.state.copy(
        userState = UserState(
            userDetails?.name ?: "",
            userDetails?.avatar?.image
        )
    )
}
