/*
 * Holds one encoded request, as query parameters or a body; each defaults to empty or null.
 */
package com.yandex.pay.core.network.request

import okhttp3.RequestBody

class EncodedRequestParameters(
    val parameters: Map<String, String> = emptyMap(),
    val body: RequestBody? = null
)
