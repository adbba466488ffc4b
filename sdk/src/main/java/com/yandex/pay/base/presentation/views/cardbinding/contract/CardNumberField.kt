/*
 * The card number together with its validation result and whether that result is shown.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

data class CardNumberField(
    val cardNumber: CardNumber,
    val showValidationStatus: Boolean,
    val validationStatus: ValidationStatus,
)
