/*
 * Exposes the SDK-wide locale held by YPay as a top-level function.
 */
package com.yandex.pay.base.api.extensions

import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
fun currentPayLocale(): Locale {
    return YPay.locale
}
