/*
 * Turns the repository's billing-contacts state stream into a stream of nullable contact maps
 * keyed by ContactId. The current-contacts and size use cases read this simpler shape.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBillingContactsFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsStateFlowUseCase: GetBillingContactsStateFlowUseCase
) : FlowUseCase<Unit, Map<ContactId, BillingContact>?>(dispatchers.mainImmediate) {
    /**
     * Data emits its map and Empty emits null, so downstream code treats null as having no
     * contacts.
     */
    override fun run(params: Unit): Flow<Map<ContactId, BillingContact>?> =
        getBillingContactsStateFlowUseCase.execute().map { result ->
            when (result) {
                is BillingContactsState.Data -> result.value
                is BillingContactsState.Empty -> null
            }
        }
}
