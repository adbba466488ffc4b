/*
 * Forwards each upstream value to the wrapped collector as a card list. A null value is sent on as
 * an empty list.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard

import kotlinx.coroutines.flow.FlowCollector

internal class MappedListCollector<T>(private val collector: FlowCollector<List<UserCard>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<UserCard>?) ?: emptyList())
    }
}
