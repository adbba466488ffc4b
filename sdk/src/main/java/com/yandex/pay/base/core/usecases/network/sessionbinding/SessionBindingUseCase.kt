/*
 * Binds a session by sending SessionBindingParams to the injected backend use case; the result
 * type is Unit.
 */
package com.yandex.pay.base.core.usecases.network.sessionbinding

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams

/**
 * Adds nothing to BackendMediatorUseCase beyond fixing its two type arguments.
 */
internal class SessionBindingUseCase(
    backendUseCase: BackendUseCase<SessionBindingParams, *, *, Unit>
) : BackendMediatorUseCase<SessionBindingParams, Unit>(backendUseCase)
