/*
 * Plain data implementation of Contact: an id and owner service plus optional name, surname, email
 * and phone, with value equality from the data class.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

data class BaseContact(
    override val id: ContactId,
    override val ownerService: ContactOwnerService,
    override val name: String?,
    override val surname: String?,
    override val email: String?,
    override val phone: String?,
) : Contact
