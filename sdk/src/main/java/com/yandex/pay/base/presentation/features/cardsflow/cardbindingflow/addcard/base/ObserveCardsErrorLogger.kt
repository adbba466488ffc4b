/*
 * Logs a user-cards observation error message at error level; a null message is logged as the text
 * null.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import android.util.Log

import com.yandex.pay.base.core.models.cards.UserCard

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<UserCard>?>.logObserveCardsError(error: Throwable) {
    Log.e("AddCardViewModel", error.message.toString())
}
