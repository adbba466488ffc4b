/*
 * Reads a one-off snapshot of the required fields by taking the first value from
 * GetRequiredFieldsFlowUseCase, on the default dispatcher.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetCurrentRequiredFieldsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase
) : UseCase<Unit, RequiredFields>(dispatchers.default) {

    /**
     * first() suspends until the flow emits, then stops collecting, so later values are not seen.
     */
    override suspend fun run(params: Unit): RequiredFields =
        getRequiredFieldsFlowUseCase.execute().first()
}
