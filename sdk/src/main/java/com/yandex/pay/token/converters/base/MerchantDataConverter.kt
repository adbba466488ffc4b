/*
 * Rewraps the token merchant id, name and url values into base API types. A missing url stays
 * null.
 */
package com.yandex.pay.token.converters.base

import com.yandex.pay.token.MerchantData

internal fun MerchantData.toBaseMerchantData() = com.yandex.pay.base.api.MerchantData(
    com.yandex.pay.base.api.MerchantId(this.id.value),
    com.yandex.pay.base.api.MerchantName(this.name.value),
    this.url?.value?.let { url -> com.yandex.pay.base.api.MerchantUrl(url) }
)
