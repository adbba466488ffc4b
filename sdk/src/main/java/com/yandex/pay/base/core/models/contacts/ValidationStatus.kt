/*
 * Outcome for a whole set of fields, where an error carries every failed field validation.
 */
package com.yandex.pay.base.core.models.contacts

/**
 * Validation result
 */
sealed interface ValidationStatus {
    val isError: Boolean
        get() = this is Error

    /**
     * Success is a singleton, so equality matches only that object.
     */
    val isSuccess: Boolean
        get() = this == Success

    object Success : ValidationStatus
    data class Error(val failedFields: List<FailedValidation>) : ValidationStatus
}
