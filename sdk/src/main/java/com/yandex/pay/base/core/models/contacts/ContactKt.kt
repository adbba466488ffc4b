/*
 * Maps a FailedReason to the string resource for its error message, with one function for email
 * and one for phone. Each when has no else branch, so adding a FailedReason value stops the build
 * until both functions handle it. Java callers see these functions on a class named ContactKt.
 */
@file:JvmName("ContactKt")

package com.yandex.pay.base.core.models.contacts

import androidx.annotation.StringRes
import com.yandex.pay.strings.R

@StringRes
fun FailedReason.getErrorMessageResForEmail(): Int {
    return when (this) {
        FailedReason.EMPTY -> R.string.ypay_edit_billing_contact_empty_email_error
        FailedReason.INVALID -> R.string.ypay_edit_billing_contact_validation_email_error
    }
}

@StringRes
fun FailedReason.getErrorMessageResForPhone(): Int {
    return when (this) {
        FailedReason.EMPTY -> R.string.ypay_edit_billing_contact_empty_phone_error
        FailedReason.INVALID -> R.string.ypay_edit_billing_contact_validation_phone_error
    }
}
