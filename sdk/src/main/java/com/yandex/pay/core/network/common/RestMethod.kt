package com.yandex.pay.core.network.common

/**
 * HTTP method of a request; value is the method name OkHttp takes.
 */
public enum class RestMethod(public val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE"),
}
