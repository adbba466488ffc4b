/*
 * Describes the POST call that creates a session binding for one checkout order. The order ID goes
 * into the path, while params() turns the DTO into the request body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class SessionBindingRequest(
    checkoutOrderId: String,
    private val sessionBindingRequestDto: SessionBindingRequestDto
) : Request {
    override val requestName: String = "session_binding"
    override val method: RestMethod = RestMethod.POST
    /**
     * The order ID is used only here, so it is not kept as a property; for example, "7" gives
     * "api/v1/orders/7/session-bindings".
     */
    override val requestPath: String = "api/v1/orders/$checkoutOrderId/session-bindings"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject = Json.encodeToJsonElement(sessionBindingRequestDto).jsonObject
}
