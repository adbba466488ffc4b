/*
 * Suspends until the settings state flow from GetSettingsStateFlowUseCase holds something other
 * than Empty. It then returns the settings in that state, or null when the state is an error. The
 * work runs on the default dispatcher.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

public class AwaitSettingsUseCase @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: CoroutineDispatchers,
) : UseCase<Unit, UserSettings?>(dispatchers.default) {

    override suspend fun run(params: Unit): UserSettings? {
        val settingsFlow = getSettingsStateFlowUseCase.execute()
        // first suspends until a non-Empty state arrives, so a caller waits while settings are not
        // yet loaded. It throws NoSuchElementException if the flow completes without one.
        val state = settingsFlow
            .first { it !is UserSettingsState.Empty }

        val userSettings = when (state) {
            // Empty cannot pass the filter above but is listed to keep the when exhaustive, while
            // Error maps to null.
            UserSettingsState.Empty, is UserSettingsState.Error -> null
            is UserSettingsState.Initial -> state.value
            is UserSettingsState.Updated -> state.value
        }

        return userSettings
    }
}
