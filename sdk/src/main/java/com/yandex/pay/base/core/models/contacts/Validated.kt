/*
 * Marks a model that exposes its overall validation status.
 */
package com.yandex.pay.base.core.models.contacts

sealed interface Validated {
    val validationStatus: ValidationStatus
}
