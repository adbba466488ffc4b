/*
 * Holds one user card as decoded by kotlinx.serialization from a JSON object with snake_case keys.
 * Missing trust_card_id or yabank decode as null, but every other field has no default and must be
 * present, or decoding fails.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserCardDto(
    val id: CardId,
    val uid: Uid,
    @SerialName(value = "trust_card_id")
    val trustCardId: TrustCardId? = null,
    @SerialName(value = "issuer_bank")
    val issuerBank: String,
    @SerialName(value = "last4")
    val last4Digits: String,
    @SerialName(value = "card_network")
    val cardNetwork: String,
    @SerialName(value = "allowed_auth_methods")
    val allowedAuthMethods: List<String>,
    @SerialName(value = "expiration_date")
    val expirationDate: ExpirationDateDto,
    @SerialName(value = "yabank") val yaBank: YaBankDto? = null
)
