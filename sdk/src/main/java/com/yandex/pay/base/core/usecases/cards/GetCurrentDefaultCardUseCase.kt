/*
 * Returns a single snapshot of the default card by taking the first value that the flow from
 * GetDefaultCardUseCase emits.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class GetCurrentDefaultCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val defaultCardUseCase: GetDefaultCardUseCase,
) : UseCase<Unit, UserCard?>(dispatchers.mainImmediate) {
    override suspend fun run(params: Unit): UserCard? {
        // firstOrNull stops collecting after one element and gives null if the flow completes
        // without emitting.
        return defaultCardUseCase.execute().firstOrNull()
    }
}
