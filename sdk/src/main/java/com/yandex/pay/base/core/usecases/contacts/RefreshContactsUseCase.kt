/*
 * Reloads the contact list from the network on the IO dispatcher and swaps it into the contacts
 * repository, keyed by contact id, so callers see fresh data after any edit.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class RefreshContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
    private val apiGetContactsUseCase: GetContactsUseCase,
) : UseCase<Unit, Unit>(dispatchers.io) {

    override suspend fun run(params: Unit) {
        // A failed request leaves an empty contact list
        val freshContacts = apiGetContactsUseCase.execute(params)
            .getOrElse { listOf() }

        // The old state is thrown away, not merged, and even a failed request gives Data rather
        // than Empty. associateBy keeps the last contact for a repeated id, so ids a, b, a give
        // two entries.
        contactsRepository.reduce {
            ContactsState.Data(freshContacts.associateBy { it.id })
        }
    }
}
