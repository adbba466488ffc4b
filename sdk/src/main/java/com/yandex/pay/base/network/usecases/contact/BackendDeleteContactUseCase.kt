/*
 * Deletes a contact on the backend. The ContactId's value is wrapped in a DeleteContactRequest and
 * sent through YPayApi.deleteContact, and the Unit result passes through unchanged.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class BackendDeleteContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<ContactId, DeleteContactRequest, Unit, Unit>(dispatchers) {

    override suspend fun performRequest(
        request: DeleteContactRequest
    ): Result<Unit> = api.deleteContact(request)

    override fun transformRequest(params: ContactId): DeleteContactRequest {
        return DeleteContactRequest(contactId = params.value)
    }

    /**
     * The reply carries no data, so the outcome is reported only through the Result that
     * performRequest returns.
     */
    override fun transformResponse(response: Unit) = response

}
