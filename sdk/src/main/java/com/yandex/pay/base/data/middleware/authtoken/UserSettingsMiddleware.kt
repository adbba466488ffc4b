/*
 * Ties the user settings repository to sign-in: for each auth token state the bound collector
 * computes a UserSettingsState and writes it as the repository's whole new value, so a later state
 * overwrites an earlier one.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserSettingsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val userSettingsRepository: UserSettingsRepository,
    private val getUserSettingsUseCase: GetUserSettingsUseCase
) : Middleware {

    private fun emptyState(): UserSettingsState = UserSettingsState.Empty

    /**
     * Success wraps the fetched settings in Initial; a failed request or a null result becomes
     * Error, which keeps a failure distinct from the Empty state used after sign-out.
     */
    private suspend fun initialUserSettings(): UserSettingsState =
        getUserSettingsUseCase.execute(Unit)
            .getOrNull()
            ?.run { UserSettingsState.Initial(this) }
            ?: UserSettingsState.Error

    override fun bindOnScope(scope: CoroutineScope): Job {
        return authFacade.tokenState
            .onEach { state ->
                val newSettingsState = when (state) {
                    is IAuthFacade.TokenState.Authorized -> {
                        // The fetch suspends the collector, so the next token state is handled
                        // only after it completes.
                        initialUserSettings()
                    }
                    is IAuthFacade.TokenState.Empty -> emptyState()
                }
                userSettingsRepository.reduce { newSettingsState }
            }
            .launchIn(scope)
    }
}
