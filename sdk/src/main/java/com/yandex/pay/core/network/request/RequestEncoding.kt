/*
 * Turns a request's JSON parameters into either query-string pairs or a JSON body, wrapped in
 * EncodedRequestParameters with the other field left at its default. A Request names its strategy
 * through requestEncoding, and the caller passes that request's params() to encodeRequest. Query
 * flattens each entry to text, while Body sends the whole object as one JSON document.
 */
package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.MimeType
import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request parameters encoding strategy: - query (GET) or body (POST).
 */
sealed interface RequestEncoding {

    fun encodeRequest(params: JsonObject, serializer: Serializer): EncodedRequestParameters

    object Query : RequestEncoding {
        override fun encodeRequest(params: JsonObject, serializer: Serializer): EncodedRequestParameters {
            // LinkedHashMap keeps the JsonObject's iteration order, so query pairs come out in the
            // same order as the params.
            val queryParameters: Map<String, String> = LinkedHashMap<String, String>(params.size)
                .apply {
                    for (entry in params) {
                        // jsonPrimitive throws for a nested object or array, so only flat params
                        // work here; the string "a" gives a, the number 5 gives 5 and JSON null
                        // gives the text null.
                        put(entry.key, entry.value.jsonPrimitive.content)
                    }
                }
            return EncodedRequestParameters(parameters = queryParameters)
        }
    }

    object Body : RequestEncoding {
        override fun encodeRequest(params: JsonObject, serializer: Serializer): EncodedRequestParameters {
            // JsonObject.toString yields compact JSON such as {"a":1}, sent with the media type
            // from MimeType.APPLICATION_JSON.
            val requestBody = params.toString().toRequestBody(MimeType.APPLICATION_JSON.asMediaType())
            return EncodedRequestParameters(body = requestBody)
        }
    }
}
