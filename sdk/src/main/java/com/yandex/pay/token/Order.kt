/*
 * Parcelable public order in which the ID and amount are required, while the label and item list
 * default to null.
 */
package com.yandex.pay.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.PublicApi

import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
public class Order(
    public val id: OrderId,
    public val amount: Amount,
    public val label: String? = null,
    public val items: List<OrderItem>? = null,
) : Parcelable
