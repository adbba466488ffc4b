/*
 * Holds a cookie value string together with its URL as one data value.
 */
package com.yandex.pay.base.presentation.confirm3ds.models

data class WebViewCookie(
    val url: String,
    val value: String
)
