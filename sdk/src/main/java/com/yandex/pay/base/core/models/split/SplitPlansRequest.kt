/*
 * Holds the merchant, currency and order amount, kept as text, that a split plans request carries.
 */
package com.yandex.pay.base.core.models.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantId

data class SplitPlansRequest(
    val merchantId: MerchantId,
    val currencyCode: CurrencyCode,
    val orderAmount: String,
)
