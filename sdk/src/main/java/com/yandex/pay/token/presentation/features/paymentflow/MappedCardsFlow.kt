/*
 * Wraps a flow of nullable card lists so that collectors always receive a list. Each null upstream
 * value becomes an empty list.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedCardsFlow(private val flow: Flow<List<UserCard>?>) : Flow<List<UserCard>> {
    override suspend fun collect(collector: FlowCollector<List<UserCard>>) {
        flow.collect(MappedListCollector(collector))
    }
}
