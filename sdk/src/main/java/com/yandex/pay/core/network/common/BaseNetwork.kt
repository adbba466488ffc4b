/*
 * Turns a Request into an OkHttp call and suspends until OkHttp answers. The request's encoding
 * and the serializer split params into query parameters and an optional body. The URL joins
 * baseUrl, the request path and those queries. The raw Response is returned whatever its status,
 * and cancelling the coroutine cancels the call.
 */
package com.yandex.pay.core.network.common

import android.annotation.SuppressLint
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.serializer.Serializer
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

@SuppressLint("TooGenericExceptionCaught")
abstract class BaseNetwork(
    private val okHttpClient: OkHttpClient,
    private val serializer: Serializer,
) : Network {

    abstract val baseUrl: String

    override suspend fun executeRequest(request: Request): Response = suspendCancellableCoroutine { continuation ->
        val call = okHttpClient.newCall(toOkHttpRequest(request))
        call.enqueue(object : Callback {
            // Only I/O failures land here. They are rethrown as OkHttpCommonException tagged with
            // the request name, keeping just the original exception's message.
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(
                    NetworkException.OkHttpCommonException(request.requestName, e.message)
                )
            }

            // HTTP error codes also arrive here, so callers must inspect the status themselves.
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }

        })

        // Cancelling the coroutine cancels the OkHttp call, and any throwable from cancel is
        // swallowed so this handler does not throw.
        continuation.invokeOnCancellation {
            try {
                call.cancel()
            } catch (ignored: Throwable) {}
        }
    }

    private fun toOkHttpRequest(request: Request): okhttp3.Request {
        val parameters = request.requestEncoding.encodeRequest(request.params(), serializer)
        val headers = createHeaders(parameters.body, request.additionalHeaders())
        // toHttpUrl throws IllegalArgumentException if baseUrl is not a valid http or https URL.
        // requestPath is added as already-encoded segments, so it must be escaped beforehand.
        val url = baseUrl.toHttpUrl()
            .newBuilder()
            .addEncodedPathSegments(request.requestPath)
            .addQueryParameters(parameters.parameters)
            .build()
        return okhttp3.Request.Builder()
            .url(url)
            .headers(headers)
            .method(request.method.value, parameters.body)
            .build()
    }

    private fun HttpUrl.Builder.addQueryParameters(parameters: Map<String, String>): HttpUrl.Builder {
        parameters.forEach { (key, value) -> addQueryParameter(key, value) }
        return this
    }

    /**
     * Connection comes first, then the additional headers. Content-Type is added from the body
     * only when a body exists. Headers.Builder.add keeps duplicates, so a Content-Type passed in
     * additionalHeaders would appear twice.
     */
    private fun createHeaders(requestBody: RequestBody?, additionalHeaders: Map<String, String>): Headers {
        val hb = Headers.Builder()
            .add(Header.Connection.value, CONNECTION_VALUE)
            .addAll(additionalHeaders)

        if (requestBody != null) {
            hb.add(Header.ContentType.value, requestBody.contentType().toString())
        }

        return hb.build()
    }

    private fun Headers.Builder.addAll(headers: Map<String, String>): Headers.Builder {
        return apply {
            for (key in headers.keys) {
                val value = headers[key]!!
                add(key, value)
            }
        }
    }

    private companion object {
        @Deprecated("https://tools.ietf.org/html/rfc7230#section-6.1", level = DeprecationLevel.WARNING)
        const val CONNECTION_VALUE = "keep-alive"
    }
}
