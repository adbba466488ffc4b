/*
 * Holds what a finished token checkout yields: the payment token and method type, with card last
 * digits and network that may each be null.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.token.PaymentMethodType
import com.yandex.pay.base.api.token.PaymentToken
import com.yandex.pay.base.core.models.cards.CardNetwork

data class TokenCheckoutResult(
    val paymentToken: PaymentToken,
    val paymentMethodType: PaymentMethodType,
    val lastFourDigits: String?,
    val cardNetwork: CardNetwork?,
)
