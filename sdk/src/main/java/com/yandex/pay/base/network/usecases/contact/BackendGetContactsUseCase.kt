/*
 * Fetches the user's saved contacts from the backend as domain Contact objects. The class fills
 * the three hooks of BackendUseCase. transformRequest builds a request that needs no input,
 * performRequest sends it through YPayApi and yields a Result, and transformResponse converts each
 * returned contact DTO.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<Unit, GetUserContactsRequest, ContactsResponseDto, List<Contact>>(dispatchers) {

    override suspend fun performRequest(
        request: GetUserContactsRequest,
    ): Result<ContactsResponseDto> = api.getUserContacts(request)

    override fun transformRequest(params: Unit): GetUserContactsRequest {
        return GetUserContactsRequest()
    }

    override fun transformResponse(response: ContactsResponseDto): List<Contact> {
        // Each DTO goes through the converter's reverse direction and keeps the server's order. An
        // empty contacts list gives an empty result.
        return response.contacts.map(contactConverter::reverse)
    }
}
