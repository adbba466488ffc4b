/*
 * Fetches one contact by id. transformRequest wraps the ContactId's value in a
 * GetUserContactRequest, and performRequest sends it through YPayApi.getUserContact.
 * transformResponse converts the returned ContactDto into a Contact.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.request.user.GetUserContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendGetContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<ContactId, GetUserContactRequest, ContactDto, Contact>(dispatchers) {

    override suspend fun performRequest(
        request: GetUserContactRequest
    ): Result<ContactDto> = api.getUserContact(request)

    override fun transformRequest(params: ContactId): GetUserContactRequest {
        return GetUserContactRequest(contactId = params.value)
    }

    /**
     * Here the reply is itself the ContactDto, so it goes straight to
     * UserContactConverter.reverse. The create call instead reads the contact field of its reply.
     */
    override fun transformResponse(response: ContactDto): Contact {
        return contactConverter.reverse(response)
    }

}
