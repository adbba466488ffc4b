/*
 * Bundles the currency code, cart, required fields and an optional encrypted token, which may be
 * null.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken

public data class RenderDetails(
    val currencyCode: CurrencyCode,
    val cart: Cart,
    val requiredFields: RequiredFields,
    val encryptedToken: EncryptedToken?
)
