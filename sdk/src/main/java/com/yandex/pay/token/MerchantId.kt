package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Merchant ID issued by Yandex Pay.
 */
@PublicApi
@Parcelize
public data class MerchantId(public val value: String) : Parcelable
