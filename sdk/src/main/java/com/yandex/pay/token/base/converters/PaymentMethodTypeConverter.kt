/*
 * Converts the single Card payment method type between its token and base forms, in both
 * directions.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.PaymentMethodType

internal fun PaymentMethodType.toBasePaymentMethodType() = when (this) {
    PaymentMethodType.Card -> com.yandex.pay.base.api.token.PaymentMethodType.Card
}

internal fun com.yandex.pay.base.api.token.PaymentMethodType.toTokenPaymentMethodType() = when (this) {
    com.yandex.pay.base.api.token.PaymentMethodType.Card -> PaymentMethodType.Card
}
