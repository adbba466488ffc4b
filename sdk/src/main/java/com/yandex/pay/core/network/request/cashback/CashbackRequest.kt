/*
 * Describes a POST to api/v1/cashback whose body parameters are the whole CashbackRequestDto,
 * encoded by kotlinx.serialization.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CashbackRequest(private val cashbackRequestDto: CashbackRequestDto) : Request {

    override val requestName = "cashback"

    override val method = RestMethod.POST

    override val requestPath = "api/v1/cashback"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * jsonObject only casts the encoded element, so this throws if the DTO encodes to anything but
     * a JSON object.
     */
    override fun params() = Json.encodeToJsonElement(cashbackRequestDto).jsonObject
}
