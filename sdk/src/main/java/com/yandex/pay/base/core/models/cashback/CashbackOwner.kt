/*
 * Links a cashback total, held as text, to a merchant, an optional card and a currency.
 */
package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantId

class CashbackOwner(
    val merchantId: MerchantId,
    val cardId: String?,
    val total: String,
    val currencyCode: CurrencyCode,
)
