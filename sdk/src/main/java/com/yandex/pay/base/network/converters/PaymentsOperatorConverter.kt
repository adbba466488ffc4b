/*
 * Copies a payments operator's phones between the model and PaymentsOperatorDto, in both
 * directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.PaymentsOperator
import com.yandex.pay.core.network.models.PaymentsOperatorDto
import javax.inject.Inject

internal class PaymentsOperatorConverter @Inject constructor() :
    Converter<PaymentsOperator?, PaymentsOperatorDto?> {

    override fun convert(from: PaymentsOperator?): PaymentsOperatorDto? {
        // Null input returns null, so an absent operator stays absent on the other side. The
        // phones value is passed on without being changed.
        if (from == null) return null
        return PaymentsOperatorDto(
            phones = from.phones
        )
    }

    override fun reverse(from: PaymentsOperatorDto?): PaymentsOperator? {
        if (from == null) return null
        return PaymentsOperator(
            phones = from.phones
        )
    }
}
