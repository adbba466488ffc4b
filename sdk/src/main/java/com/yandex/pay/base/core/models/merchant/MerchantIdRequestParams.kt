/*
 * Carries the one parameter of a merchant-id request: its url.
 */
package com.yandex.pay.base.core.models.merchant

internal data class MerchantIdRequestParams(val url: String)
