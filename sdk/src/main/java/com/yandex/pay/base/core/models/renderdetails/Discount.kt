/*
 * Holds a discount's id, string amount and description, all required.
 */
package com.yandex.pay.base.core.models.renderdetails

data class Discount(
    val id: String,
    val amount: String,
    val description: String,
)
