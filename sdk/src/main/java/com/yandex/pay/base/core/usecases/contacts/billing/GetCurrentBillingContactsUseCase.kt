/*
 * Reads the saved billing contacts once as a map keyed by ContactId, for callers that need a
 * snapshot rather than a stream.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class GetCurrentBillingContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase
) : UseCase<Unit, Map<ContactId, BillingContact>?>(dispatchers.mainImmediate) {
    /**
     * The upstream is a StateFlow, so its first emission is the current state. The call returns
     * that snapshot without waiting for a change, and gives null when the state is Empty.
     */
    override suspend fun run(params: Unit): Map<ContactId, BillingContact>? =
        getBillingContactsFlowUseCase.execute().firstOrNull()
}
