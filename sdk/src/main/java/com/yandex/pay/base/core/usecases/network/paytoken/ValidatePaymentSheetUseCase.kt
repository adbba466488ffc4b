/*
 * Validates payment sheet parameters via the injected backend use case; the Unit output carries no
 * payload.
 */
package com.yandex.pay.base.core.usecases.network.paytoken

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams

/**
 * Takes ValidatePaymentSheetParams rather than the PaymentSheet model itself.
 */
class ValidatePaymentSheetUseCase(
    backendUseCase: BackendUseCase<ValidatePaymentSheetParams, *, *, Unit>
) : BackendMediatorUseCase<ValidatePaymentSheetParams, Unit>(backendUseCase)
