/*
 * Describes a POST to api/v1/orders/render whose JSON body is the serialized RenderRequestDto.
 * Every property except params() is a constant, so instances differ only in the DTO they carry.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The DTO is kept as given and encoded only when params() is called.
 */
internal class RenderRequest(
    private val renderRequest: RenderRequestDto
) : Request {
    override val requestName: String = "render"
    override val method: RestMethod = RestMethod.POST
    override val requestPath: String = "api/v1/orders/render"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Encoded with the default Json, so properties left at their default values are omitted from
     * the POST body.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(renderRequest).jsonObject
}
