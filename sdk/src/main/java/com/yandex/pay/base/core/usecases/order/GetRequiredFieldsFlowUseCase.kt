/*
 * Exposes the required fields held by RequiredFieldsRepository as a flow for callers to collect;
 * GetCurrentRequiredFieldsUseCase takes its first value for a single read.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRequiredFieldsFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository
) : FlowUseCase<Unit, RequiredFields>(dispatchers.default) {

    /**
     * Returns the repository's stateFlow as is; params is ignored.
     */
    override fun run(params: Unit): Flow<RequiredFields> =
        requiredFieldsRepository.stateFlow
}
