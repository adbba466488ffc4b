package com.yandex.pay.base.core.usecases.network.cards

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cards.BankLogo

/**
 * Retrieves bank logos keyed by string.
 */
internal class GetBankLogosUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, Map<String, BankLogo>>
) : BackendMediatorUseCase<Unit, Map<String, BankLogo>>(backendUseCase)
