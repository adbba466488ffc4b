/*
 * Sends one edited contact to the backend and returns the contact as the server sent it back. The
 * domain Contact passes through the converter's convert direction into the request, and
 * performRequest calls YPayApi. The response contact comes back through reverse, so the result is
 * built from the server's copy rather than from the input.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendUpdateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<Contact, UpdateUserContactRequest, ContactsUpdateResponseDto, Contact>(
    dispatchers
) {

    override suspend fun performRequest(
        request: UpdateUserContactRequest,
    ): Result<ContactsUpdateResponseDto> = api.updateContact(request)

    override fun transformRequest(params: Contact): UpdateUserContactRequest {
        return UpdateUserContactRequest(contactConverter.convert(params))
    }

    override fun transformResponse(response: ContactsUpdateResponseDto): Contact {
        // The input contact is not reused, so any field the server changed appears in the result.
        return contactConverter.reverse(response.contact)
    }
}
