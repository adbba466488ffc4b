package com.yandex.pay.base.core.models.paymentsheet

import android.os.Parcelable

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.bolt.PaymentCart

import kotlinx.parcelize.Parcelize

/**
 * Represents the data that are essential to open a payment sheet.
 */
@Parcelize
data class PaymentSheet(
    val merchantData: MerchantData,
    val currencyCode: CurrencyCode,
    val cart: PaymentCart,
    val orderId: OrderId?,
    val locale: Locale?,
    val metadata: Metadata?
) : Parcelable
