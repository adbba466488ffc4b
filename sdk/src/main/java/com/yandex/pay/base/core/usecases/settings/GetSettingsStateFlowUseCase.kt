/*
 * Exposes the repository's settings state flow as a flow use case, on the default dispatcher. It
 * passes the flow through without mapping or filtering, so collectors receive each state exactly
 * as the repository emits it.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

public class GetSettingsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : FlowUseCase<Unit, UserSettingsState>(dispatchers.default) {

    override fun run(params: Unit): Flow<UserSettingsState> {
        return userSettingsRepository.stateFlow
    }
}
