/*
 * Groups token and merchant data with an optional default card and optional cashback.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback

/**
 * A plain class, not a data class, so equality compares references.
 */
class TokenDetails(
    val tokenData: TokenData,
    val defaultCard: UserCard?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
)
