/*
 * Holds contacts as Empty or as Data, an id-keyed map; Data is not a data class, so equals
 * compares identity.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

sealed interface ContactsState {
    object Empty : ContactsState
    class Data(val value: Map<ContactId, Contact>) : ContactsState
}
