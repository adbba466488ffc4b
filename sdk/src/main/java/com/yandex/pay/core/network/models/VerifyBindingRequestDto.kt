/*
 * Serializable request body holding a single card binding id, written to JSON under the
 * "binding_id" key.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardBindingId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class VerifyBindingRequestDto(
    @SerialName("binding_id")
    val cardBindingId: CardBindingId
)
