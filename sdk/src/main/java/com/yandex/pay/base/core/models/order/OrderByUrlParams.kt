/*
 * Wraps one payment URL string, with data-class equality and copy.
 */
package com.yandex.pay.base.core.models.order

public data class OrderByUrlParams(
    val paymentUrl: String
)
