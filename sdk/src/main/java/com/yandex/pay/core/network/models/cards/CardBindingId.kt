package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable

/**
 * Identifier of the card binding in the YandexPay system.
 */
@JvmInline
@Serializable
public value class CardBindingId(public val value: String)
