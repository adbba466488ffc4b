package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * Order item detail
 * @property type Order item type.
 */
@BaseApi
@Parcelize
class OrderItem(
    val label: String,
    val amount: Amount,
    val type: OrderItemType? = null,
    val quantity: OrderItemQuantity? = null,
) : Parcelable
