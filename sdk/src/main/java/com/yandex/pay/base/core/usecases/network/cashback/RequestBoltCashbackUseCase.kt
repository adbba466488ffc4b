package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner

/**
 * Requests cashback for the cashback owner.
 */
internal class RequestBoltCashbackUseCase(
    backendUseCase: BackendUseCase<CashbackOwner, *, *, Cashback>
) : BackendMediatorUseCase<CashbackOwner, Cashback>(backendUseCase)
