/*
 * Serializable payment method type whose only value is CARD, which is encoded by its name.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodTypeDto {
    CARD
}
