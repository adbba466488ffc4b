/*
 * Serializable wrapper for a token string; as a plain class it is equal only to itself.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
public class ServiceToken(public val value: String)
