package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

/**
 * Data to pass to [YPayContract].
 *
 * @property session Created payment session
 * @property tokenData Holds data from merchant for payment
 */
@PublicApi
public data class YPayContractParams(
    val session: PaymentSession,
    val tokenData: TokenData,
)
