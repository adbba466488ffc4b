/*
 * Describes an authorised POST to api/check_payment whose JSON body is the serialized
 * CheckCardBindingRequestDto. Because requestEncoding is Body, the params() object becomes the
 * request body rather than query pairs. additionalHeaders() adds the OAuth token and the service
 * token under names taken from Header. No state changes after construction, so the same instance
 * yields the same headers and body on each call.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Yandex Pay API request to check card binding parameters.
 */
internal class CheckCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val checkCardBindingRequest: CheckCardBindingRequestDto
) : Request {

    override val requestName = "check_card_binding"

    override val method = RestMethod.POST

    override val requestPath = "api/check_payment"

    override val requestEncoding = RequestEncoding.Body

    /**
     * Both tokens are sent exactly as given, with the service token unwrapped through its value
     * property.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.OAuthToken.value to oAuthToken,
            Header.ServiceToken.value to serviceToken.value
        )
    }

    /**
     * The default Json instance omits properties that still equal their defaults; .jsonObject
     * throws if the DTO does not serialize to a JSON object.
     */
    override fun params(): JsonObject {
        return Json
            .encodeToJsonElement(checkCardBindingRequest)
            .jsonObject
    }
}
