package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.network.models.transaction.TransactionId

/**
 * Transactions details data class.
 * Represents info required to identify a transaction.
 */
data class TransactionDetails(
    val transactionId: TransactionId,
)
