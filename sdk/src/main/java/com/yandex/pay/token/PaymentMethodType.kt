/*
 * Card is the only payment method type this enum defines.
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

@PublicApi
enum class PaymentMethodType {
    Card,
}
