/*
 * Types a BackendMediatorUseCase that takes no input and yields UserDetails.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.user.UserDetails

/**
 * Adds no members; any backend use case with matching outer types fits.
 */
internal class RequestUserDetailsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, UserDetails>
) : BackendMediatorUseCase<Unit, UserDetails>(backendUseCase)
