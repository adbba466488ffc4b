/*
 * Decides whether a contact may be edited by checking that its owner service equals the one
 * GetOwnerServiceUseCase returns.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class IsBillingContactMutableUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getOwnerServiceUseCase: GetOwnerServiceUseCase,
) : UseCase<Contact, Boolean>(dispatcher = dispatchers.io) {

    /**
     * Any other owner service gives false, so only contacts tagged with that key count as mutable.
     */
    override suspend fun run(params: Contact): Boolean =
        params.ownerService == getOwnerServiceUseCase.execute(Unit)
}
