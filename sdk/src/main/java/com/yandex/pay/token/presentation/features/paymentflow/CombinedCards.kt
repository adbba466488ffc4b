/*
 * One snapshot of the user's cards plus an optional default card.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard

class CombinedCards internal constructor(
    val cardsList: List<UserCard>,
    val defaultCard: UserCard?
)
