/*
 * Creates a contact through the network use case, then merges the returned contact into the shared
 * contacts state. Only after the server call succeeds is the local state changed, so a failed
 * request leaves the repository untouched. Every failure is turned into an error state instead of
 * being thrown.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase as ApiCreateContactsUseCase

class CreateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactsRepository: ContactsRepository,
    private val apiCreateContactsUseCase: ApiCreateContactsUseCase,
    private val contactChangesErrorMapper: MapContactChangesErrorUseCase
) : UseCase<ContactData, ContactSubmitChangesState>(dispatchers.io) {

    override suspend fun run(params: ContactData): ContactSubmitChangesState {
        return try {
            // getOrThrow rethrows a failed Result so the catch below can map it.
            val newContact = apiCreateContactsUseCase.execute(params).getOrThrow()
            // The lambda receives the current state, and the state it returns replaces it in the
            // repository.
            contactsRepository.reduce { state ->
                when (state) {
                    is ContactsState.Empty -> {
                        // With no contacts loaded yet, the new contact becomes the only entry,
                        // keyed by its id.
                        ContactsState.Data(mapOf(newContact.id to newContact))
                    }
                    is ContactsState.Data -> {
                        // The existing map is copied before insertion; a contact with an id
                        // already present replaces that entry.
                        ContactsState.Data(
                            state.value
                                .toMutableMap()
                                .also { it[newContact.id] = newContact }
                        )
                    }
                }
            }
            ContactSubmitChangesState.Success
        } catch (error: Throwable) {
            // Errors from the repository update are mapped here too, not only network errors.
            contactChangesErrorMapper.map(error)
        }
    }
}
