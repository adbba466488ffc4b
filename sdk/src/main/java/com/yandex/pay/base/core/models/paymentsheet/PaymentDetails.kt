/*
 * Gathers everything needed to show a payment: the cart with its currency, merchant data, flow
 * availability, and an optional default card and cashback.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback

data class PaymentDetails(
    val cartDetails: CartDetails,
    val defaultCard: UserCard?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
    val paymentFlowsDetails: PaymentFlowDetails,
)
