/*
 * Result of submitting contact edits: Success, or Error carrying a reason of invalid email,
 * invalid phone or unknown.
 */
package com.yandex.pay.base.core.models.contacts

sealed interface ContactSubmitChangesState {
    object Success : ContactSubmitChangesState
    data class Error(val reason: Reason) : ContactSubmitChangesState {

        enum class Reason {
            INVALID_EMAIL,
            INVALID_PHONE,
            UNKNOWN,
        }
    }
}
