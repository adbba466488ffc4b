/*
 * Describes a GET call that checks one transaction, building its path from the ID passed to the
 * constructor; no params() override is defined here.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

/**
 * Check transaction request.
 * @param transactionId Transaction ID.
 */
internal class CheckTransactionRequest(
    transactionId: String
) : Request {
    override val requestName: String = "check_transaction"
    override val method: RestMethod = RestMethod.GET
    /**
     * For ID "42" the path is "api/v1/transactions/42".
     */
    override val requestPath: String = "api/v1/transactions/$transactionId"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
