package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable

/**
 * Card id in Trust system.
 */
@JvmInline
@Serializable
public value class TrustCardId(public val value: String)
