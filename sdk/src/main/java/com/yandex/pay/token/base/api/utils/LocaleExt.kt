/*
 * Exposes the base module's current pay locale to callers, converted to the token Locale type.
 */
package com.yandex.pay.token.base.api.utils

import com.yandex.pay.base.api.annotation.PublicApi
import com.yandex.pay.token.Locale
import com.yandex.pay.token.converters.base.toTokenLocale

/**
 * The fully qualified call is needed because an unqualified currentPayLocale() here would call
 * this same function again.
 */
@PublicApi
fun currentPayLocale(): Locale = com.yandex.pay.base.api.extensions.currentPayLocale().toTokenLocale()
