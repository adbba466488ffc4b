/*
 * Lists the payment kinds as a sealed, Parcelable set: two stateless objects and one kind that
 * carries an order id.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcelable
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
sealed interface PaymentType : Parcelable {
    @Parcelize
    object InApp : PaymentType

    @Parcelize
    object Checkout : PaymentType

    @Parcelize
    data class Classic(val orderId: OrderId) : PaymentType
}
