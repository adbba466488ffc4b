/*
 * Models the two ways to start a payment: from a ready payment URL, or from a cart with its
 * payment type, currency and optional metadata.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcelable
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import kotlinx.parcelize.Parcelize

sealed interface PaymentData : Parcelable {
    @Parcelize
    class PaymentUrlFlowData(
        val paymentUrl: String
    ) : PaymentData

    @Parcelize
    class CartFlowData(
        val cart: PaymentCart,
        val paymentType: PaymentType,
        val currencyCode: CurrencyCode = CurrencyCode.RUB,
        val metadata: Metadata? = null
    ) : PaymentData {
        /**
         * Only Classic carries an order id, so Checkout and InApp yield null.
         */
        fun orderId(): OrderId? = when (paymentType) {
            is PaymentType.Checkout,
            is PaymentType.InApp -> null

            is PaymentType.Classic -> paymentType.orderId
        }
    }
}
