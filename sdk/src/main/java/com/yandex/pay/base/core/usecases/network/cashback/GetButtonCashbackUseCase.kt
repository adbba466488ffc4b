package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.ButtonCashback

/**
 * Retrieves button cashback for the merchant.
 */
internal class GetButtonCashbackUseCase(
    backendUseCase: BackendUseCase<MerchantData, *, *, ButtonCashback>
) : BackendMediatorUseCase<MerchantData, ButtonCashback>(backendUseCase)
