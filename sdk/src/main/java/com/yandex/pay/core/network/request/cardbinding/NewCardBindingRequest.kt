/*
 * Describes an authorised POST that creates a card binding at api/bindings/v2.0/bindings. The
 * NewCardBindingRequestDto is serialized to a JSON object and sent as the body through
 * RequestEncoding.Body. additionalHeaders() adds the same OAuth and service token headers as
 * CheckCardBindingRequest.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class NewCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val cardBindingDto: NewCardBindingRequestDto
) : Request {
    override val requestName = "new_card_binding"

    override val method = RestMethod.POST

    override val requestPath = "api/bindings/v2.0/bindings"

    override val requestEncoding = RequestEncoding.Body

    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.OAuthToken.value to oAuthToken,
            Header.ServiceToken.value to serviceToken.value
        )
    }

    /**
     * With the default Json configuration, DTO fields left at their default values are dropped
     * from the body; a DTO that is not encoded as an object makes .jsonObject throw.
     */
    override fun params(): JsonObject {
        return Json
            .encodeToJsonElement(cardBindingDto)
            .jsonObject
    }
}
