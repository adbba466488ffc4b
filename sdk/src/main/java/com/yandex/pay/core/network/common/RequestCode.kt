package com.yandex.pay.core.network.common

/**
 * HTTP status codes the network layer reacts to.
 */
internal enum class RequestCode(val value: Int) {
    FORBIDDEN(403),
}
