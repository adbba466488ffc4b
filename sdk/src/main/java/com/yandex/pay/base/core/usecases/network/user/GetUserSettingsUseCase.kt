/*
 * Types a BackendMediatorUseCase that takes no input and yields UserSettings.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.settings.UserSettings

/**
 * Adds no members; any backend use case with matching outer types fits.
 */
internal class GetUserSettingsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, UserSettings>
) : BackendMediatorUseCase<Unit, UserSettings>(backendUseCase)
