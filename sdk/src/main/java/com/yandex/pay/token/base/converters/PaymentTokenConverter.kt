/*
 * Rewraps a payment token's value between the token and base types, in both directions.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.base.api.token.PaymentToken

internal fun com.yandex.pay.token.PaymentToken.toBasePaymentToken() = PaymentToken(value)

internal fun PaymentToken.toTokenPaymentToken() = com.yandex.pay.token.PaymentToken(value)
