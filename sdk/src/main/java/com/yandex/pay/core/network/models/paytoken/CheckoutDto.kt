/*
 * Bundles a checkout payload for kotlinx serialization: the selected card, the payment sheet, an
 * optional billing contact and merchant origin, and a challenge return path.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CheckoutDto(
    @SerialName("card_id") val cardId: CardId,
    @SerialName("merchant_origin") val merchantOrigin: String? = null,
    val sheet: PaymentSheetDto,
    @SerialName("billing_contact") val billingContact: ContactDto?,
    @SerialName("challenge_return_path") val challengeReturnPath: String,
)
