/*
 * Turns a PaymentSheet into RenderDetails by passing it to the injected backend use case through
 * BackendMediatorUseCase.
 */
package com.yandex.pay.base.core.usecases.network.render

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails

/**
 * Unlike ValidatePaymentSheetUseCase, it takes the PaymentSheet model directly.
 */
internal class GetRenderDetailsUseCase(
    backendUseCase: BackendUseCase<PaymentSheet, *, *, RenderDetails>
) : BackendMediatorUseCase<PaymentSheet, RenderDetails>(backendUseCase)
