/*
 * Describes an authorised POST to v1/verify_binding with the serialized VerifyBindingRequestDto as
 * its JSON body. Unlike the other binding requests, this path has no api/ prefix, and the header
 * names are written as literal strings instead of Header values. Besides the tokens, it also sends
 * the user id and fixed SDK platform and version values.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Yandex Pay API request to verify card binding.
 */
internal class VerifyCardBindingRequest(
    private val oAuthToken: String,
    private val uid: String,
    private val serviceToken: ServiceToken,
    private val verifyBindingRequestDto: VerifyBindingRequestDto
) : Request {

    override val requestName = "verify_card_binding"

    override val method = RestMethod.POST

    override val requestPath = "v1/verify_binding"

    override val requestEncoding = RequestEncoding.Body

    /**
     * These literal names do not follow changes to Header, and the platform and version strings
     * are the same on every call.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            "X-OAuth-Token" to oAuthToken,
            "X-Service-Token" to serviceToken.value,
            "X-Uid" to uid,
            "X-SDK-PLATFORM" to "android",
            "X-SDK-VERSION" to "2.9.0",
        )
    }

    /**
     * .jsonObject throws if the DTO does not encode to a JSON object.
     */
    override fun params(): JsonObject {
        return Json
            .encodeToJsonElement(verifyBindingRequestDto)
            .jsonObject
    }
}
