/*
 * Describes a POST to api/mobile/v1/checkout whose body parameters are the serialized CheckoutDto.
 * Unlike the internal request types, this class is public.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class CheckoutRequest(private val checkoutDto: CheckoutDto) : Request {

    override val requestName: String = "checkout"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/mobile/v1/checkout"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The DTO is encoded again on each call rather than once at construction, and default Json
     * settings apply.
     */
    override fun params() = Json.encodeToJsonElement(checkoutDto).jsonObject
}
