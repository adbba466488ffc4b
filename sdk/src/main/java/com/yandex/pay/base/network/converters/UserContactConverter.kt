/*
 * Converts contacts between the domain Contact and the network ContactDto. On the way out, empty
 * name, surname, phone and email values become null and the phone is rewritten to server style. On
 * the way in, DTO values are copied into a BaseContact without that normalisation.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.utils.nullIfEmpty
import com.yandex.pay.base.utils.toPhoneServerStyle
import com.yandex.pay.core.network.models.ContactDto
import javax.inject.Inject

internal class UserContactConverter @Inject constructor() : Converter<Contact, ContactDto> {

    /**
     * The safe call skips toPhoneServerStyle when the phone is null, and a phone that formats to
     * an empty string is also sent as null.
     */
    override fun convert(from: Contact): ContactDto {
        return ContactDto(
            id = from.id,
            ownerService = from.ownerService,
            firstName = from.name.nullIfEmpty(),
            lastName = from.surname.nullIfEmpty(),
            phoneNumber = from.phone?.toPhoneServerStyle().nullIfEmpty(),
            email = from.email.nullIfEmpty()
        )
    }

    /**
     * Builds a BaseContact to satisfy the Contact return type, keeping the phone and other values
     * exactly as the server sent them.
     */
    override fun reverse(from: ContactDto): BaseContact {
        return BaseContact(
            id = from.id,
            ownerService = from.ownerService,
            name = from.firstName,
            surname = from.lastName,
            phone = from.phoneNumber,
            email = from.email,
        )
    }
}
