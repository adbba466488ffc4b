package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * Order item quantity detail
 */
@BaseApi
@Parcelize
class OrderItemQuantity(
    val count: Int,
    val label: String? = null,
) : Parcelable
