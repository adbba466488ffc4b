/*
 * Parcelable copy of a Contact, passed as a screen argument, with the id and owner service stored
 * as raw strings.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcelable
import com.yandex.pay.base.core.models.contacts.Contact
import kotlinx.parcelize.Parcelize

@Parcelize
class ContactArgument(
    val id: String,
    val ownerService: String,
    val name: String,
    val surname: String,
    val email: String,
    val phone: String,
) : Parcelable {
    companion object {
        /**
         * Null optional fields become empty strings. A contact with no phone therefore gives phone
         * = "", and every property stays non-null.
         */
        fun fromContact(contact: Contact) = with(contact) {
            ContactArgument(
                id = id.value,
                ownerService = ownerService.value,
                name = name ?: "",
                surname = surname ?: "",
                phone = phone ?: "",
                email = email ?: "",
            )
        }
    }
}
