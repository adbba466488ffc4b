package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Merchant's site URL.
 */
@PublicApi
@Parcelize
public data class MerchantUrl(public val value: String) : Parcelable
