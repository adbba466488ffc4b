/*
 * Parcelable unit count for an order item, with an optional text label that defaults to null.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
class OrderItemQuantity(
    val count: Int,
    val label: String? = null,
) : Parcelable
