/*
 * Holds an agent's integer type, with optional operation, operators and phones.
 */
package com.yandex.pay.base.core.models.renderdetails

class Agent(
    val agentType: Int,
    val operation: String?,
    val transferOperator: TransferOperator?,
    val paymentsOperator: PaymentsOperator?,
    val phones: List<String>?
)
