package com.yandex.pay.core.network.models.auth

/**
 * OAuth-токен.
 */
@JvmInline
public value class OAuthToken(public val value: String)
