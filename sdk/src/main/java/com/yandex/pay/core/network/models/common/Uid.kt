package com.yandex.pay.core.network.models.common

import kotlinx.serialization.Serializable

/**
 * Id of the signed-in user.
 */
@Serializable
@JvmInline
public value class Uid(public val value: String)
