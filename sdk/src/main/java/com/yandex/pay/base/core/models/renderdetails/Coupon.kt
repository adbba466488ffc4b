/*
 * Holds a coupon value with its optional status and description.
 */
package com.yandex.pay.base.core.models.renderdetails

class Coupon(
    val value: String,
    val status: String?,
    val description: String?
)
