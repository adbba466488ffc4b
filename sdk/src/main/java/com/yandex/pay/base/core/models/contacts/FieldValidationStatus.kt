/*
 * Outcome for a single field: success, or an error carrying that field's failure.
 */
package com.yandex.pay.base.core.models.contacts

sealed interface FieldValidationStatus {
    data class Error(val failedValidation: FailedValidation): FieldValidationStatus

    object Success: FieldValidationStatus
}
