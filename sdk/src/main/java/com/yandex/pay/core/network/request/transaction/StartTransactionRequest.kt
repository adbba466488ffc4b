/*
 * Describes the POST call that starts a transaction for a checkout order. The order ID goes into
 * the path, params() turns the DTO into the JSON body, and additionalHeaders() adds Accept and
 * User-Agent headers.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Start transaction request.
 * @param checkoutOrderId Checkout order ID.
 * @property startTrxRequestDto Start transaction request DTO.
 */
internal class StartTransactionRequest(
    checkoutOrderId: String,
    private val startTrxRequestDto: StartTrxRequestDto
) : Request {
    override val requestName: String = "start_transaction"
    override val method: RestMethod = RestMethod.POST
    override val requestPath: String = "api/v1/orders/$checkoutOrderId/transactions"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    private fun getUserAgent(): String {
        // requireNotNull throws IllegalArgumentException when the http.agent system property is
        // unset, so additionalHeaders() fails rather than send no agent.
        return requireNotNull(System.getProperty("http.agent"))
    }

    /**
     * The map is rebuilt on every call, so the property is read again each time.
     */
    override fun additionalHeaders(): Map<String, String> = mapOf(
        Header.Accept.value to "application/json",
        Header.UserAgent.value to getUserAgent()
    )

    override fun params(): JsonObject {
        return Json.encodeToJsonElement(startTrxRequestDto).jsonObject
    }
}
