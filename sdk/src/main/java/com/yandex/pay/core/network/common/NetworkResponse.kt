/*
 * Carries an HTTP result with the request's name and id; responseBody may be null.
 */
package com.yandex.pay.core.network.common

import okhttp3.ResponseBody

internal data class NetworkResponse(
    val requestName: String,
    val requestId: String,
    val responseCode: Int,
    val isSuccessful: Boolean,
    val responseBody: ResponseBody?,
)
