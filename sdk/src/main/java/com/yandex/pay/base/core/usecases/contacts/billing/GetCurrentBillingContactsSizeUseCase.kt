/*
 * Gives a one-off count of the saved billing contacts, taken from the first value of the contacts
 * flow.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

internal class GetCurrentBillingContactsSizeUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase
) : UseCase<Unit, Int?>(dispatchers.mainImmediate) {
    /**
     * Returns null when the state is Empty or the flow ends without emitting. A Data state gives
     * its map's size.
     */
    override suspend fun run(params: Unit): Int? = getBillingContactsFlowUseCase.execute().firstOrNull()?.size
}
