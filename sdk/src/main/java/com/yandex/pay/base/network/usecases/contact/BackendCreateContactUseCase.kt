/*
 * Creates a user contact on the backend. transformRequest packs ContactData into a
 * CreateUserContactRequest, and performRequest sends it through YPayApi.createContact.
 * transformResponse then turns the contact in the reply into a Contact through
 * UserContactConverter.reverse.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.base.utils.nullIfEmpty
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendCreateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val contactConverter: UserContactConverter,
    private val api: YPayApi,
) : BackendUseCase<ContactData, CreateUserContactRequest, ContactsUpdateResponseDto, Contact>(dispatchers) {

    /**
     * Trims both ends, then deletes every remaining plain space, so " +7 912 345 " becomes
     * "+7912345". Tabs or other whitespace inside the number are kept.
     */
    private fun String.toPhoneServerStyle() = trim().replace(" ", "")

    override suspend fun performRequest(
        request: CreateUserContactRequest
    ): Result<ContactsUpdateResponseDto> {
        return api.createContact(request)
    }

    override fun transformRequest(params: ContactData): CreateUserContactRequest {
        // A null phone skips normalizing and stays null. Each field goes through nullIfEmpty after
        // any normalizing, so a phone made only of spaces is checked once the spaces are gone.
        val contactDto = CreateContactDto(
            firstName = params.name.nullIfEmpty(),
            lastName = params.surname.nullIfEmpty(),
            phone = params.phone?.toPhoneServerStyle().nullIfEmpty(),
            email = params.email.nullIfEmpty()
        )

        return CreateUserContactRequest(contactDto)
    }

    override fun transformResponse(response: ContactsUpdateResponseDto): Contact {
        return contactConverter.reverse(response.contact)
    }

}
