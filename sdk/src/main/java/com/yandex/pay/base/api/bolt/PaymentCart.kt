/*
 * Wraps the list of products to pay for in a Parcelable cart.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize

@BaseApi
@Parcelize
class PaymentCart(
    val items: List<Product>,
) : Parcelable
