/*
 * StateFlow repository holding ContactsState; the state is read through stateFlow and changed only
 * through reduce.
 */
package com.yandex.pay.base.core.repositories.contacts

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

abstract class ContactsRepository(
    initialState: ContactsState
) : BaseStateFlowRepository<ContactsState>(initialState)
