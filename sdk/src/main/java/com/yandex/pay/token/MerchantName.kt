package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * Merchant name shown to the user.
 */
@PublicApi
@Parcelize
public data class MerchantName(public val value: String) : Parcelable
