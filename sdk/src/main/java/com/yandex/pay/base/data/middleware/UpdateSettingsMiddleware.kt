/*
 * Forwards user settings changes to the update use case. The settings state flow is filtered so
 * that a state equal to the one before it causes no call. Only an Updated state passes its value
 * on, while Empty, Error and Initial states are ignored.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UpdateSettingsMiddleware @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
) : Middleware {

    /**
     * onEach runs within the single collection started by launchIn. A new state is therefore
     * handled only after the previous update call has returned.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = getSettingsStateFlowUseCase
        .execute()
        .distinctUntilChanged()
        .onEach { state ->
            when (state) {
                is UserSettingsState.Updated ->
                    updateUserSettingsUseCase.execute(state.value)
                is UserSettingsState.Empty,
                is UserSettingsState.Error,
                is UserSettingsState.Initial -> Unit
            }
        }.launchIn(scope)
}
