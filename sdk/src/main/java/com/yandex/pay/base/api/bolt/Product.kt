/*
 * Holds one cart line: product id, an optional total string, and its quantity.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize

@BaseApi
@Parcelize
class Product(
    val id: String,
    val total: String? = null,
    val quantity: Quantity
) : Parcelable
