/*
 * Holds card number, expiry month and year, and CVN, each kept as a String.
 */
package com.yandex.pay.base.core.models.cards

data class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String
)
