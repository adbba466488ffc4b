/*
 * Maps an agent between the domain model and its network DTO in both directions. agentType,
 * operation and phones are copied as they are, while the transfer and payments operators go
 * through their own injected converters, called in the same direction as the outer method.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Agent
import com.yandex.pay.core.network.models.AgentDto
import javax.inject.Inject

/**
 * Both directions accept and return null, so an absent agent stays absent instead of becoming an
 * empty object.
 */
internal class AgentConverter @Inject constructor(
    private val transferOperatorConverter: TransferOperatorConverter,
    private val paymentsOperatorConverter: PaymentsOperatorConverter
) : Converter<Agent?, AgentDto?> {

    /**
     * This mirrors reverse below field for field. A field added to either model has to be added to
     * both methods, or a round trip loses it.
     */
    override fun convert(from: Agent?): AgentDto? {
        if (from == null) return null

        return AgentDto(
            agentType = from.agentType,
            operation = from.operation,
            transferOperator = transferOperatorConverter.convert(from.transferOperator),
            paymentsOperator = paymentsOperatorConverter.convert(from.paymentsOperator),
            phones = from.phones
        )
    }

    override fun reverse(from: AgentDto?): Agent? {
        if (from == null) return null

        return Agent(
            agentType = from.agentType,
            operation = from.operation,
            transferOperator = transferOperatorConverter.reverse(from.transferOperator),
            paymentsOperator = paymentsOperatorConverter.reverse(from.paymentsOperator),
            phones = from.phones
        )
    }

}
