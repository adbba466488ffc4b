/*
 * Requests split plans: a SplitPlansRequest goes to the injected backend use case and SplitPlans
 * comes back.
 */
package com.yandex.pay.base.core.usecases.network.split

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequest

/**
 * The trailing comma in the parameter list is allowed by Kotlin and changes nothing.
 */
internal class GetSplitPlansUseCase(
    backendUseCase: BackendUseCase<SplitPlansRequest, *, *, SplitPlans>,
) : BackendMediatorUseCase<SplitPlansRequest, SplitPlans>(backendUseCase)
