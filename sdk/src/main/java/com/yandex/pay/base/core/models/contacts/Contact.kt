/*
 * Adds an identity, the contact id and its owning service, to the nullable fields of ContactData.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

interface Contact : ContactData {
    val id: ContactId
    val ownerService: ContactOwnerService
}
