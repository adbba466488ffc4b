/*
 * Maps each emission of the billing contacts flow to the one selected contact, so collectors get a
 * new value whenever the contacts change.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case for retrieving currently selected [BillingContact].
 */
class GetSelectedBillingContactFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase
) : FlowUseCase<Unit, BillingContact?>(dispatcher = dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<BillingContact?> {
        // singleOrNull emits null when the map is null, when no contact is selected, or when two
        // or more are selected.
        return getBillingContactsFlowUseCase.execute().map { contacts ->
            contacts?.values?.singleOrNull {
                it.isSelected
            }
        }
    }
}
