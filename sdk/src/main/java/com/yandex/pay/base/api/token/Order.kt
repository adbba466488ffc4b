package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * Order
 *
 * @property id Identifier of the order.
 * @property amount The sum to be paid.
 * @property label Label of the order.
 * @property items Order details.
 */
@BaseApi
@Parcelize
class Order(
    val id: OrderId,
    val amount: Amount,
    val label: String? = null,
    val items: List<OrderItem>? = null,
) : Parcelable
