/*
 * Pairs one field with the reason its validation failed.
 */
package com.yandex.pay.base.core.models.contacts

data class FailedValidation(val field: Field, val reason: FailedReason)
