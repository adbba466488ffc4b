/*
 * Returns a one-time snapshot of the selected billing contact by reading the first value of the
 * selection flow, on the dispatcher from dispatchers.mainImmediate.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Use case for retrieving currently selected [BillingContact].
 */
class GetCurrentSelectedBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase
) : UseCase<Unit, BillingContact?>(dispatcher = dispatchers.mainImmediate) {

    override suspend fun run(params: Unit): BillingContact? {
        // firstOrNull suspends until the flow emits once and then stops collecting, so later
        // selection changes are not seen; a flow that completes without emitting yields null.
        return getSelectedBillingContactFlowUseCase.execute().firstOrNull()
    }
}
