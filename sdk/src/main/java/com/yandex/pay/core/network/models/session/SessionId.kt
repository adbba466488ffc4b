package com.yandex.pay.core.network.models.session

/**
 * Id of a payment session, sent with each request.
 */
public data class SessionId(public val value: String)
