/*
 * Sends updated user settings to the pay API and returns the settings from its reply. The domain
 * UserSettings is converted to a DTO and wrapped in SetUserSettingsRequest. The API result passes
 * through unchanged, and the response's userSettings are converted back.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.UserSettingsConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendUpdateUserSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val converter: UserSettingsConverter,
) : BackendUseCase<UserSettings, SetUserSettingsRequest, UserSettingsResponseDto, UserSettings>(dispatchers) {

    override suspend fun performRequest(
        request: SetUserSettingsRequest,
    ): Result<UserSettingsResponseDto> = api.setUserSettings(
        request = request
    )

    override fun transformRequest(params: UserSettings): SetUserSettingsRequest {
        return SetUserSettingsRequest(converter.convert(params))
    }

    override fun transformResponse(response: UserSettingsResponseDto): UserSettings {
        // The result is built from the server reply, not from the params passed in, so the caller
        // receives the backend's version of the settings.
        return converter.reverse(response.userSettings)
    }
}
