package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

/**
 * Rest API request description.
 */
interface Request {

    /**
     * Tag associated with a single request.
     */
    val requestName: String

    /**
     * HTTP request method (GET, POST, etc...)
     */
    val method: RestMethod

    /**
     * Endpoint URL path
     */
    val requestPath: String

    /**
     * Request parameters encoding: query (GET) or body (POST)
     */
    val requestEncoding: RequestEncoding

    /**
     * Additional headers to be set into request.
     *
     * @return Map of header key-values.
     */
    fun additionalHeaders(): Map<String, String> = emptyMap()

    /**
     * Request params for POST request or query parameters for GET.
     *
     * @return Request params as [JsonObject]
     */
    fun params(): JsonObject = JsonObject(emptyMap())
}
