/*
 * Serializable request body carrying a card id and a raise_on_inactive flag under snake_case JSON
 * keys.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SyncUserCardRequestDto(
    @SerialName("card_id")
    val cardId: CardId,

    @SerialName("raise_on_inactive")
    val raiseOnInactive: Boolean,
)
