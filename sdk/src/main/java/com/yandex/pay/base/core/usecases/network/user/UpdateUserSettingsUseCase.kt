/*
 * Types a BackendMediatorUseCase that sends UserSettings and gets UserSettings back.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.settings.UserSettings

/**
 * Adds no members; any backend use case with matching outer types fits.
 */
internal class UpdateUserSettingsUseCase(
    backendUseCase: BackendUseCase<UserSettings, *, *, UserSettings>
) : BackendMediatorUseCase<UserSettings, UserSettings>(backendUseCase)
