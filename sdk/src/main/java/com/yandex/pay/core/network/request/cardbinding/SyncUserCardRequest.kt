/*
 * Describes a POST to api/mobile/v1/sync_user_card carrying the serialized SyncUserCardRequestDto
 * as a JSON body. It does not override additionalHeaders, so the interface default adds no extra
 * headers and no token is sent.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SyncUserCardRequest(
    private val syncUserCardRequest: SyncUserCardRequestDto
) : Request {
    override val requestName = "sync_user_card"

    override val method = RestMethod.POST

    override val requestPath = "api/mobile/v1/sync_user_card"

    override val requestEncoding = RequestEncoding.Body

    /**
     * Fields still at their default values are left out under the default Json settings.
     */
    override fun params(): JsonObject {
        return Json
            .encodeToJsonElement(syncUserCardRequest)
            .jsonObject
    }
}
