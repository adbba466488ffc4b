/*
 * Binds the contacts repository for injection under the session scope; it only supplies
 * ContactsState.Empty as the starting state to its base class.
 */
package com.yandex.pay.base.data.repositories.contacts

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

@SessionScope
internal class ContactsRepositoryImpl @Inject constructor() :
    ContactsRepository(initialState = ContactsState.Empty)
