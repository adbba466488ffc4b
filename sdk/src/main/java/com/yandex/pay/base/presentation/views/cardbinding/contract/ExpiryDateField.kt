/*
 * Pairs an ExpiryDate with its validation status and a flag for whether to show that status.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

data class ExpiryDateField(
    val expiryDate: ExpiryDate,
    val needShowValidationStatus: Boolean,
    val validationStatus: ValidationStatus,
)
