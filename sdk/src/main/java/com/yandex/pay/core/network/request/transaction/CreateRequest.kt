/*
 * Describes the POST call that creates an order, sending the wrapped CreateRequestDto as the
 * request body with Body encoding.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CreateRequest(private val createRequestDto: CreateRequestDto) : Request {
    override val requestName: String = "create"
    override val method: RestMethod = RestMethod.POST
    override val requestPath: String = "api/v1/orders/create"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Serializes the DTO with the default Json instance on each call; jsonObject throws
     * IllegalArgumentException if the DTO does not encode to a JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(createRequestDto).jsonObject
}
