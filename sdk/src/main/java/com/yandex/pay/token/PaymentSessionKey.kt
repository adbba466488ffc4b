/*
 * Data class around the session key string, so two keys compare and hash by value.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
data class PaymentSessionKey(val value: String) : Parcelable
