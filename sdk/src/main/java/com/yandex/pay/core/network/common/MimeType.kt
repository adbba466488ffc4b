/*
 * Lists the supported MIME types; asMediaType parses the string into an OkHttp MediaType, or null
 * if it cannot be parsed.
 */
package com.yandex.pay.core.network.common

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal enum class MimeType(val value: String) {
    /** Application JSON type */
    APPLICATION_JSON("application/json");

    fun asMediaType(): MediaType? = value.toMediaTypeOrNull()
}
