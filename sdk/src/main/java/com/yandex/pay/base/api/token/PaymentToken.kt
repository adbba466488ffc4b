/*
 * Wraps a raw token string so it can travel through an Android Parcel or through kotlinx
 * serialization.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@BaseApi
public class PaymentToken(public val value: String) : Parcelable {

    /**
     * Equality and hashCode both use only the string, so tokens with equal strings match in sets
     * and maps.
     */
    override fun equals(other: Any?): Boolean = other is PaymentToken && value == other.value

    override fun hashCode(): Int = value.hashCode()

    // The raw token string itself is the textual form.
    override fun toString(): String = value
}
