package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId

/**
 * Data class, so instances compare by value; splitPlanConstructor is optional and may be null.
 */
data class TransactionParams(
    /**
     * Id of the checkout order.
     */
    val checkoutOrderId: CheckoutOrderId,
    /**
     * Card id selected by user
     */
    val cardId: CardId,
    /**
     * Information about the user's browser.
     */
    val browserData: BrowserData,
    /**
     * Path to return to after the challenge.
     */
    val challengeReturnPath: String,
    val splitPlanConstructor: SplitPlanConstructor?,
)
