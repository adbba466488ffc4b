package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

/**
 * Not Parcelable, unlike Order, and only url may be null.
 */
@PublicApi
public data class MerchantData(
    // Your merchant ID.
    // It's a mandatory field.
    public val id: MerchantId,

    // Your merchant name.
    // It's a mandatory field.
    public val name: MerchantName,

    // Your merchant URL.
    public val url: MerchantUrl?
)
