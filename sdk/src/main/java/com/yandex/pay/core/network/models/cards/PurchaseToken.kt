package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable

/**
 * Purchase token.
 */
@JvmInline
@Serializable
public value class PurchaseToken(public val value: String)
