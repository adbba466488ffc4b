/*
 * Module-internal serializable request that sends a purchase token under the JSON key
 * purchase_token to check a card binding.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CheckCardBindingRequestDto(
    @SerialName("purchase_token")
    val purchaseToken: PurchaseToken
)
