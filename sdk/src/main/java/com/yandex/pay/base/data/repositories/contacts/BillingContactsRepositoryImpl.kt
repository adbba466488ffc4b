/*
 * Binds the billing contacts repository for injection under the session scope; it only supplies
 * BillingContactsState.Empty as the starting state, and everything else is inherited.
 */
package com.yandex.pay.base.data.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

@SessionScope
internal class BillingContactsRepositoryImpl @Inject constructor() :
    BillingContactsRepository(initialState = BillingContactsState.Empty)
