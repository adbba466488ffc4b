/*
 * Exposes the user details repository's flow as a use case on the default dispatcher; emitted
 * values may be null.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

public class GetUserDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userDetailsRepository: UserDetailsRepository,
) : FlowUseCase<Unit, UserDetails?>(dispatchers.default) {

    /**
     * The repository flow is returned as is, with no mapping or filtering, so each collector sees
     * exactly what the repository emits.
     */
    override fun run(params: Unit): Flow<UserDetails?> = userDetailsRepository.stateFlow
}
