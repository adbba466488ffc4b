/*
 * Serializable request body holding a single payment method type, which is serialized under the
 * key payment_method_type rather than the property name.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SessionBindingRequestDto(
    @SerialName("payment_method_type")
    val paymentMethod: PaymentMethodType,
)
