/*
 * Loads the user's settings from the pay API with a request that takes no parameters. It then
 * converts the nested userSettings DTO into the domain UserSettings using the converter's reverse
 * direction.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.architecture.usecases.SimpleBackendUseCase
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.UserSettingsConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetUserSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsConverter: UserSettingsConverter,
    private val api: YPayApi,
) : SimpleBackendUseCase<UserSettingsResponseDto, UserSettings>(dispatchers) {

    override suspend fun performRequest(): Result<UserSettingsResponseDto> {
        return api.getUserSettings(GetUserSettingsRequest())
    }

    override fun transformResponse(response: UserSettingsResponseDto): UserSettings {
        // reverse maps the DTO to the domain model. BackendUpdateUserSettingsUseCase uses convert
        // for the opposite direction and this same reverse on its reply.
        return userSettingsConverter.reverse(response.userSettings)
    }
}
