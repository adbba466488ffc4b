package com.yandex.pay.core.network.models.paymentsheet

import kotlinx.serialization.Serializable

@Serializable
public enum class PaymentMethodType {
    CARD,
    SPLIT,
}
