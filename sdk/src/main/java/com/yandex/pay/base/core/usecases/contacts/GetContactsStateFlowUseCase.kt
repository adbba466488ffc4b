/*
 * Publishes the contacts repository's state stream unchanged, with collection set up on the main
 * immediate dispatcher.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetContactsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository
) : FlowUseCase<Unit, ContactsState>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<ContactsState> {
        // No mapping or filtering is applied, so collectors receive exactly what the repository
        // emits.
        return contactsRepository.stateFlow
    }
}
