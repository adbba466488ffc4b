package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

/**
 * An amount of money as a decimal string, e.g. "100.00".
 */
@PublicApi
@Parcelize
public data class Amount(public val value: String) : Parcelable
