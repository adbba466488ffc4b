/*
 * Decodes a response whose required "user_settings" JSON object becomes userSettings; decoding
 * fails when that key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserSettingsResponseDto(
    @SerialName("user_settings")
    val userSettings: UserSettingsDto
)
