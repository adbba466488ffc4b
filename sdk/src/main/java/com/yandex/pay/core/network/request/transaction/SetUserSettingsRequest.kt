/*
 * Describes a PUT call that stores the user settings given to the constructor, sending them as the
 * JSON body to a mobile API path.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class SetUserSettingsRequest(
    private val userSettings: UserSettingsDto
) : Request {
    override val requestName: String = "set_user_settings"
    override val method: RestMethod = RestMethod.PUT
    override val requestPath: String = "api/mobile/v1/user_settings"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Encoded anew on each call with the default Json; jsonObject throws if the settings do not
     * encode to a JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(userSettings).jsonObject
}
