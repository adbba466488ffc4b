/*
 * Carries the inputs for payment sheet validation; the merchant origin here is a nullable plain
 * String.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData

data class ValidatePaymentSheetParams(
    val merchantOrigin: String?,
    val merchantData: MerchantData,
    val tokenData: TokenData,
)
