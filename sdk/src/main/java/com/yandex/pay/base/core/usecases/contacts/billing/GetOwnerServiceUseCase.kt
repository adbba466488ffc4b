/*
 * Supplies the owner-service value, always built from the same fixed key, that
 * IsBillingContactMutableUseCase compares contacts against.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class GetOwnerServiceUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : UseCase<Unit, ContactOwnerService>(dispatcher = dispatchers.default) {

    override suspend fun run(params: Unit): ContactOwnerService {
        // A new ContactOwnerService is built on each call, and the shown caller compares it with
        // ==, not by identity.
        return ContactOwnerService(PAY_OWNER_KEY)
    }

    private companion object {
        @Deprecated("")
        const val PAY_OWNER_KEY = "pay"
    }
}
