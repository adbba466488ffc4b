/*
 * Bundles the inputs of a token checkout: the chosen card, merchant and token data, plus a
 * merchant origin and billing contact that may each be null.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.MerchantOrigin

data class CheckoutParams(
    val cardId: CardId,
    val merchantOrigin: MerchantOrigin?,
    val merchantData: MerchantData,
    val tokenData: TokenData,
    val billingContact: BillingContact?,
)
