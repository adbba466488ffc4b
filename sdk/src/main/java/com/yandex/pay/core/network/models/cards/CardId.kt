package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable

/**
 * Card id in the YandexPay system.
 */
@JvmInline
@Serializable
public value class CardId(public val value: String)
