/*
 * Sends an edited contact to the server and caches the contact the server returns, not the one
 * passed in. It yields Success or a mapped error state, and it touches the cache only after the
 * request succeeds.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class UpdateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val apiUpdateContactsUseCase: com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase,
    private val contactsRepository: ContactsRepository,
    private val contactChangesErrorMapper: MapContactChangesErrorUseCase,
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    override suspend fun run(params: Contact) = runCatching {
        val updatedContact = apiUpdateContactsUseCase.execute(params).getOrThrow()
        // Inserts the contact or replaces it by id. Cached keys {1} with a returned id 2 give {1,
        // 2}, and a returned id 1 overwrites the old entry.
        contactsRepository.reduce { currentState ->
            when (currentState) {
                is ContactsState.Data -> ContactsState.Data(
                    currentState.value
                        .toMutableMap()
                        .apply { put(updatedContact.id, updatedContact) }
                )
                // An Empty cache becomes Data holding just this contact, whereas removal leaves
                // Empty as it is.
                ContactsState.Empty -> ContactsState.Data(mapOf(updatedContact.id to updatedContact))
            }
        }
        ContactSubmitChangesState.Success
    }.getOrElse {
        // Failures from the update call or the repository are mapped into a result state rather
        // than thrown.
        contactChangesErrorMapper.map(it)
    }
}
