/*
 * Exposes the billing contacts repository's state stream without changes. It is the single source
 * that the other billing-contact reads here build on.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class GetBillingContactsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository
) : FlowUseCase<Unit, BillingContactsState>(dispatchers.mainImmediate) {
    /**
     * Because this is the repository's StateFlow, a collector gets the current state at once and
     * then each later change.
     */
    override fun run(params: Unit): StateFlow<BillingContactsState> = billingContactsRepository.stateFlow
}
