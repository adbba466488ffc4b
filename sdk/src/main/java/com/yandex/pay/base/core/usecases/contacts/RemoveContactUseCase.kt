/*
 * Deletes a contact on the server, then removes it from the cached contacts and reports Success or
 * a mapped error state. The cache changes only after the delete succeeds, because getOrThrow skips
 * straight to the error mapper on failure.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class RemoveContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val apiDeleteContactsUseCase: DeleteContactUseCase,
    private val contactsRepository: ContactsRepository,
    private val contactChangesErrorMapper: MapContactChangesErrorUseCase,
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    override suspend fun run(params: Contact) = runCatching {
        apiDeleteContactsUseCase.execute(params.id).getOrThrow()
        // Empty stays Empty. For Data, the map is copied without the deleted id, so keys {1, 2}
        // with params.id 2 give {1}. An id that is not cached leaves the map as it was.
        contactsRepository.reduce { currentState ->
            when (currentState) {
                is ContactsState.Empty -> ContactsState.Empty
                is ContactsState.Data -> ContactsState.Data(
                    currentState.value
                        .filterKeys { id -> id != params.id }
                        .toMutableMap()
                )
            }
        }
        ContactSubmitChangesState.Success
    }.getOrElse {
        // A throw from the delete call or the repository update ends up here and becomes a
        // ContactSubmitChangesState instead of propagating to the caller.
        contactChangesErrorMapper.map(it)
    }
}
