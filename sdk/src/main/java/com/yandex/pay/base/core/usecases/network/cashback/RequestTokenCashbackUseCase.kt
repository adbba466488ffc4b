/*
 * Requests cashback for the given TokenCashbackParams by wrapping a BackendUseCase in
 * BackendMediatorUseCase. The backend's two middle type parameters are star-projected, so only its
 * input and its Cashback output are fixed.
 */
package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.paytoken.TokenCashbackParams

class RequestTokenCashbackUseCase(
    backendUseCase: BackendUseCase<TokenCashbackParams, *, *, Cashback>
) : BackendMediatorUseCase<TokenCashbackParams, Cashback>(backendUseCase)
