/*
 * Carries the inputs for a token cashback request; unlike checkout, the card id may be null.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.core.network.models.cards.CardId

data class TokenCashbackParams(
    val cardId: CardId?,
    val merchantData: MerchantData,
    val tokenData: TokenData,
)
