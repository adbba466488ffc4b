/*
 * Pairs a Cvv with its validation status and a flag for whether to show that status.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

data class CvvField(
    val cvv: Cvv,
    val needShowValidationStatus: Boolean,
    val validationStatus: ValidationStatus,
)
