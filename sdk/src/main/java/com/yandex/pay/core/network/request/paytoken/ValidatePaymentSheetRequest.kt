/*
 * Describes a public POST to api/mobile/v1/validate whose body parameters are the whole
 * ValidatePaymentSheetDto, encoded with the default Json instance.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class ValidatePaymentSheetRequest(private val validatePaymentSheetDto: ValidatePaymentSheetDto) : Request {

    override val requestName: String = "validate"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/mobile/v1/validate"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Throws if the DTO encodes to a primitive, array or null, because jsonObject accepts only a
     * JSON object.
     */
    override fun params() = Json.encodeToJsonElement(validatePaymentSheetDto).jsonObject
}
