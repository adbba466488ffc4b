/*
 * Parcelable wrapper for a token string; it is not a data class, so value equality and hashing are
 * written by hand below.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
class PaymentToken (val value: String) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return other is PaymentToken && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns the raw token string itself, without any class-name prefix.
     */
    override fun toString(): String {
        return value
    }
}
