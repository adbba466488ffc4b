/*
 * Holds a payment summary: optional merchant name, the order sum as text, its currency, the item
 * count and an enabled flag.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Parcelable
import com.yandex.pay.base.api.CurrencyCode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being both serializable and Parcelable lets the same value go through kotlinx.serialization or
 * an Android Parcel.
 */
@Serializable
@Parcelize
data class SummaryState(
    val merchantName: String?,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val isEnabled: Boolean,
    val countItems: Int
) : Parcelable
