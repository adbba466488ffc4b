/*
 * Models billing contacts as either Empty or Data, which maps each contact id to one billing
 * contact.
 */
package com.yandex.pay.base.core.models.contacts

import com.yandex.pay.core.network.models.contacts.ContactId

sealed interface BillingContactsState {
    object Empty : BillingContactsState
    data class Data(val value: Map<ContactId, BillingContact>) : BillingContactsState
}
