/*
 * Describes one order line as a parcelable value: a label and amount, with optional item type and
 * quantity left null when unset.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
class OrderItem(
    val label: String,
    val amount: Amount,
    val type: OrderItemType? = null,
    val quantity: OrderItemQuantity? = null,
) : Parcelable
