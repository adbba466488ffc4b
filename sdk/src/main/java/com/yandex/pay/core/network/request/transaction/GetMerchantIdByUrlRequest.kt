/*
 * Describes a GET call that, per its path, fetches order metadata by payment URL. params() turns
 * the wrapped DTO into a JsonObject, and the encoding is Query rather than Body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class GetMerchantIdByUrlRequest(
    private val getOrderByUrlRequestDto: GetMerchantIdByUrlRequestDto
) : Request {
    override val requestName: String = "get_merchant_id_by_url"
    override val method: RestMethod = RestMethod.GET
    override val requestPath: String = "api/v1/orders/meta/by-payment-url"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    /**
     * Each call re-encodes the DTO with the default Json; a DTO that does not encode to a JSON
     * object makes jsonObject throw IllegalArgumentException.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(getOrderByUrlRequestDto).jsonObject
}
