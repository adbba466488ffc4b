/*
 * Wraps an optional list of phone numbers for a payments operator.
 */
package com.yandex.pay.base.core.models.renderdetails

class PaymentsOperator(
    val phones: List<String>?
)
