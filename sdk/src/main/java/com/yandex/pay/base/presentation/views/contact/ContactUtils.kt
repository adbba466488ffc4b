/*
 * Extension helpers that turn contact data into display strings: a formatted phone number, a
 * normalized email, an error title and a full name.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.telephony.PhoneNumberUtils

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.strings.R

public val Contact.numberInUIFormat: String?
    get() = phone?.let { PhoneNumberUtils.formatNumber(it, "ru") }

public fun Contact.getEmailInUIFormat(context: Context): String? =
    email?.let { context.getString(R.string.ypay_billing_contact_email_format, it.lowercase().replace(" ", "")) }

/**
 * Uses the same case split as the row's subtitles: no fields gives null, several give one generic
 * message, one gives a field-specific message.
 */
public fun ValidationStatus.Error.getErrorTitle(context: Context): String? {
    if(this.failedFields.isEmpty()) {
        return null
    }
    if(this.failedFields.size > 1) {
        return context.getString(R.string.ypay_billing_contact_more_one_field_in_error)
    }
    val failedField = this.failedFields.first()
    return when (failedField.field) {
        Field.EMAIL -> context.getString(R.string.ypay_billing_contact_email_field_in_error)
        Field.PHONE -> context.getString(R.string.ypay_billing_contact_phone_field_in_error)
    }
}

public fun Contact.getFullName(context: Context): String? {
    // Both parts empty gives null, one present gives just that part, and both present are combined
    // by the format string.
    return  when {
        name.isNullOrEmpty() && surname.isNullOrEmpty() -> {
            null
        }
        !name.isNullOrEmpty() && surname.isNullOrEmpty() -> {
            this.name
        }
        !surname.isNullOrEmpty() && name.isNullOrEmpty() -> {
            this.surname
        }
        else -> {
            context.getString(R.string.ypay_billing_contact_name_format, this.name, this.surname)
        }
    }
}
