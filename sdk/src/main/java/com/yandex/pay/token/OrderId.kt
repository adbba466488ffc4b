package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Merchant's order ID.
 */
@PublicApi
@Parcelize
public data class OrderId(public val value: String) : Parcelable
