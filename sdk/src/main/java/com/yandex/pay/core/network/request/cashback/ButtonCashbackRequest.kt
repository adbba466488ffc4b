/*
 * Describes a POST to api/v1/button-cashback whose JSON parameters are built by hand. params()
 * puts the merchant object made by the private toJson extension under a single "merchant" key, and
 * requestEncoding marks it for body encoding.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class ButtonCashbackRequest(val merchantDataDto: MerchantDataDto) : Request {

    override val requestName: String = "button-cashback"

    override val method = RestMethod.POST

    override val requestPath = "api/v1/button-cashback"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject = JsonObject(
        mapOf(
            "merchant" to merchantDataDto.toJson()
        )
    )

    /**
     * Builds the object field by field instead of through a serializer, so only id, name and url
     * reach the parameters, each wrapped as a JSON primitive.
     */
    private fun MerchantDataDto.toJson(): JsonObject = JsonObject(
        mapOf(
            "id" to JsonPrimitive(id),
            "name" to JsonPrimitive(name),
            "url" to JsonPrimitive(url),
        )
    )
}
