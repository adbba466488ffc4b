/*
 * Binds the StateFlow repository base to BillingContactsState; subclasses supply the initial state
 * and use the shared reduce for every update.
 */
package com.yandex.pay.base.core.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

abstract class BillingContactsRepository(
    initialState: BillingContactsState
) : BaseStateFlowRepository<BillingContactsState>(initialState)
